/*
 * Opens a WangPOS scanner through the Weipos SDK and runs scans that pass each result to a
 * callback. Construction immediately starts SDK initialisation on an IO coroutine, turning the
 * SDK's init callback into a suspend call that stores the opened scanner. startScan waits for that
 * job if it is still running, then scans. An init error is logged and leaves scanner null, so
 * later scans do nothing.
 */
package com.lorrara.cafeteria.android.scanner.wangpos

import android.content.Context
import androidx.activity.ComponentActivity
import cn.weipass.pos.sdk.Scanner
import cn.weipass.pos.sdk.Weipos
import cn.weipass.pos.sdk.impl.WeiposImpl
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "WangPosScanHelper"

internal class WangPosScanHelper(activity: ComponentActivity) : InnerScannerHelper {

    override val context: Context = activity

    private var scanner: Scanner? = null
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * The catch keeps exceptions out of the Deferred, so await in startScan never rethrows an init
     * failure.
     */
    private var openScannerJob: Deferred<Unit>? = coroutineScope.async {
        try {
            obtainScanner(activity)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "", e)
        }
    }

    private suspend fun obtainScanner(activity: ComponentActivity): Unit =
        suspendCancellableCoroutine { cont ->
            WeiposImpl.`as`().init(activity, object : Weipos.OnInitListener {
                override fun onInitOk() {
                    scanner = WeiposImpl.`as`().openScanner()
                    // Checking isActive prevents resuming a continuation that was already
                    // cancelled or resumed.
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }

                override fun onError(s: String) {
                    if (cont.isActive) {
                        cont.resumeWithException(IllegalStateException(s))
                    }
                }

                override fun onDestroy() {}
            })
        }

    override fun startScan(scanCodeResult: (String) -> Unit) {
        coroutineScope.launch {
            openScannerJob?.let {
                if (it.isActive) {
                    it.await()
                }
            }
            // Clearing the job lets later scans skip the wait and go straight to the scanner.
            openScannerJob = null
            // The callback runs from the SDK's result listener, not on the main thread.
            scanner?.scan(1) { _, result -> scanCodeResult(result!!) }
        }
    }
}
