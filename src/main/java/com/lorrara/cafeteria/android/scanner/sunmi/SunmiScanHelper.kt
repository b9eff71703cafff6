/*
 * Launches a Sunmi scanner activity for a result and hands a non-empty scanned string to the
 * caller's callback. The intent starts with INTENT_SCAN_CODE as its action and switches to
 * ACTION_SCAN_CODE only when the scanner package is installed at version 4.4.4 or later. Settings
 * and album buttons are switched off through extras. Results come back through
 * SunmiScanResultContract and the launcher registered at construction.
 */
package com.lorrara.cafeteria.android.scanner.sunmi

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper

private const val SUPPORT_SCANNER_MIN_VERSION = "4.4.4"

private const val ACTION_SCAN_CODE = "com.sunmi.scanner.qrscanner"
private const val INTENT_SCAN_CODE = "com.summi.scan"
private const val PACKAGE_NAME_SCAN_CODE = "com.sunmi.scanner"
private const val PREF_IS_SHOW_SETTING = "IS_SHOW_SETTING"
private const val PREF_IS_SHOW_ALBUM = "IS_SHOW_ALBUM"
internal class SunmiScanHelper(activity: ComponentActivity) : InnerScannerHelper {
    override val context: Context = activity
    /**
     * Holds the callback from the latest startScan, so a newer call replaces an earlier one before
     * its result arrives.
     */
    private var scanCodeResult: (String) -> Unit = {}

    private val activityResultContract = SunmiScanResultContract()
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this helper has
     * to be constructed early in the activity lifecycle.
     */
    private val resultLauncher = activity.registerForActivityResult(activityResultContract) { data ->
        if (!data.isNullOrEmpty()) {
            scanCodeResult(data)
        }
    }
    override fun startScan(scanCodeResult: (String) -> Unit) {
        this.scanCodeResult = scanCodeResult

        val intent = Intent(INTENT_SCAN_CODE)
        if (hasScanner(context)) {
            intent.action = ACTION_SCAN_CODE
        }
        intent.apply {
            putExtra(PREF_IS_SHOW_SETTING, false)
            putExtra(PREF_IS_SHOW_ALBUM, false)
        }
        resultLauncher.launch(intent)
    }

    private fun hasScanner(context: Context): Boolean {
        // A missing package makes getPackageInfo throw, which becomes null and so false.
        val packageInfo: PackageInfo? = kotlin.runCatching {
            context.packageManager.getPackageInfo(PACKAGE_NAME_SCAN_CODE, 0)
        }.getOrNull()
        return packageInfo?.versionName?.let {
            compareVer(it, SUPPORT_SCANNER_MIN_VERSION, true, 3)
        } ?: false
    }

    /**
     *
     * @param nVer  新版本号
     * @param oVer 旧版本号
     * @param isEq  新旧版本号相同是否表示最新
     * @param bit   判断的版本位数 建议用3
     */
    private fun compareVer(nVer: String, oVer: String, isEq: Boolean, bit: Int): Boolean {
        // Compares only the first bit dot-separated parts, each of which must parse as Int; for
        // example "4.5.0" against "4.4.4" is equal at part 0 and returns true at part 1 because 5
        // > 4.
        if (nVer.isEmpty() || oVer.isEmpty()) return false
        val nV = nVer.split("[.]".toRegex()).dropLastWhile { it.isEmpty() }
        val oV = oVer.split("[.]".toRegex()).dropLastWhile { it.isEmpty() }
        // A version with fewer than bit parts skips the loop and returns false.
        if ((nV.size >= bit) && (oV.size >= bit)) {
            for (i in 0 until bit) {
                val n = nV[i].toInt()
                val o = oV[i].toInt()
                if (n < o)
                    return false
                if (n > o)
                    return true
                // With isEq, identical versions such as "4.4.4" and "4.4.4" return true at the
                // last part; without it they fall through to false.
                if (isEq) {
                    if (i == bit - 1)
                        return true
                }
            }
        }
        return false
    }

    internal companion object
}
