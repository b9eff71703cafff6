/*
 * Hosts the app's single screen and routes hardware input into it. On creation it turns on NFC
 * reader mode, hides the system bars and asks for storage permission before starting the init view
 * model. A coroutine waits until that view model publishes initial data, then sets the Compose
 * content and checks for app updates. NFC tags and key events go to the keyboard helper, and
 * card-read diagnostics record each NFC step. Reader mode is switched off in onPause and back on
 * in onResume, and payment screens can re-arm it through ensureNfcOnPaymentWaiting.
 */
package com.lorrara.mctmobile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorrara.android.cafeteria.debugtools.core.DebugTools
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.utils.extension.hideSystemUI
import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper
import com.lorrara.android.kkit.updater.Updater
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper
import com.lorrara.mctmobile.common.CardReadDiagnostics
import com.lorrara.mctmobile.datastore.interactor.SetUpdateVersion
import com.lorrara.mctmobile.ui.LocalActivity
import com.lorrara.mctmobile.ui.LocalJson
import com.lorrara.mctmobile.ui.LocalMCTrueTime
import com.lorrara.mctmobile.ui.LocalMcLogger
import com.lorrara.mctmobile.ui.LocalScannerHelper
import com.lorrara.android.cafeteria.network.collectStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Acts as its own NFC reader callback, so tags arrive in onTagDiscovered, and as the
 * PaymentWaitingNfcController that payment waiting code calls to re-arm NFC.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NfcAdapter.ReaderCallback, PaymentWaitingNfcController {
    /**
     * Hilt fills these fields during super.onCreate, so they must not be read before that call.
     */
    @Inject
    lateinit var mcLogger: MCLogger

    @Inject
    lateinit var mcTrueTime: MCTrueTime

    @Inject
    lateinit var scannerHelper: InnerScannerHelper

    @Inject
    lateinit var debugTools: DebugTools

    @Inject
    lateinit var keyboardHelper: KeyboardHelper

    @Inject
    lateinit var cardReadDiagnostics: CardReadDiagnostics

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var setUpdateVersion: SetUpdateVersion

    /**
     * Scoped to this activity, so it survives configuration changes along with its loaded initial
     * data.
     */
    private val initViewModel: InitViewModel by viewModels()
    /**
     * Stays null on devices without NFC, and every NFC path checks for that.
     */
    private var nfcAdapter: NfcAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initNFC()
        hideSystemUI(this)

        debugTools.initFloatView(this)

        // init runs here at once if the permission is already held, or later from
        // onRequestPermissionsResult.
        checkPermission {
            init()
        }

        // Until the initial data arrives, no content is set and the window stays empty.
        lifecycleScope.launch {
            ensureStarted()
            startBusiness()
        }
    }

    // Suspends until the initial data has been loaded
    private suspend fun ensureStarted() {
        // first with a predicate returns as soon as a non-null value is present, including one
        // that is already held, and otherwise suspends until one is emitted.
        initViewModel.initialDataStateFlow.first { it != null }
    }

    private fun checkPermission(actionBlock: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mcLogger.i("write storage permission success")
            actionBlock.invoke()
        } else {
            val requestNeededPermission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Below API 23 no request is made, so init is not called from this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(requestNeededPermission, REQUEST_NEEDED_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_NEEDED_PERMISSION) {
            // Returns -1 when every result is granted, and also when grantResults is empty, as for
            // a cancelled request, which then counts as granted.
            val deniedIndex = grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
            if (deniedIndex == -1) {
                init()
            } else {
                Toast.makeText(
                    this,
                    R.string.permission_write_external_storage,
                    Toast.LENGTH_SHORT
                ).show()
                mcLogger.i("need permission denied")
                // Startup goes on without the permission; the only difference is the toast and the
                // log line.
                init()
            }
        }
    }

    private fun init() {
        initViewModel.init()
    }

    private fun startBusiness() {
        setContent {
            // These locals give MainEntry and its children the injected helpers and this activity
            // without passing them as parameters.
            CompositionLocalProvider(
                LocalMcLogger provides mcLogger,
                LocalActivity provides this,
                LocalScannerHelper provides scannerHelper,
                LocalMCTrueTime provides mcTrueTime,
                LocalJson provides json
            ) {
                MainEntry()
            }
        }
        checkUpdateInfo()
    }

    override fun onResume() {
        super.onResume()
        // Reader mode only works while the activity is in the foreground, and onPause turns it
        // off, so it is enabled again on every resume.
        nfcAdapter?.let {
            enableNfcReaderMode(it)
        }
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableReaderMode(this)
    }

    private fun initNFC() {
        if (nfcAdapter == null) {
            // Fetched only once; it returns null when the device has no NFC hardware.
            nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        }
        nfcAdapter?.let {
            enableNfcReaderMode(it)
        }
    }

    private fun enableNfcReaderMode(adapter: NfcAdapter) {
        // Polls NFC-A, B, F and V tags with the platform sound muted and passes no extras, so
        // default reader settings apply.
        adapter.enableReaderMode(
            this,
            this,
            NfcAdapter.FLAG_READER_NFC_A or
                    NfcAdapter.FLAG_READER_NFC_B or
                    NfcAdapter.FLAG_READER_NFC_F or
                    NfcAdapter.FLAG_READER_NFC_V or
                    NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
            null
        )
    }

    /**
     * Each outcome leaves a diagnostic record. For example, a device with an adapter but NFC
     * switched off records adapterExists=true and adapterEnabled=false, then an unavailable
     * warning, and returns without re-arming.
     */
    override fun ensureNfcOnPaymentWaiting() {
        val adapter = try {
            if (nfcAdapter == null) {
                nfcAdapter = NfcAdapter.getDefaultAdapter(this)
            }
            nfcAdapter
        } catch (e: Exception) {
            cardReadDiagnostics.record(
                type = "payment_waiting_nfc_check_failed",
                values = mapOf("errorType" to e::class.java.name),
                warning = true,
            )
            return
        }
        // A null adapter counts as disabled here.
        val enabled = adapter?.isEnabled == true
        cardReadDiagnostics.record(
            type = "payment_waiting_nfc_check",
            values = mapOf(
                "adapterExists" to (adapter != null).toString(),
                "adapterEnabled" to enabled.toString(),
            ),
        )
        if (adapter == null || !enabled) {
            cardReadDiagnostics.record(
                type = "payment_waiting_nfc_unavailable",
                warning = true,
            )
            return
        }
        try {
            enableNfcReaderMode(adapter)
            cardReadDiagnostics.record("nfc_rearm_requested")
        } catch (e: Exception) {
            cardReadDiagnostics.record(
                type = "nfc_rearm_failed",
                values = mapOf("errorType" to e::class.java.name),
                warning = true,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that carry no tag extra are ignored.
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return
        onCardSwiped(tag)
    }

    override fun onTagDiscovered(tag: Tag) {
        onCardSwiped(tag)
    }

    fun launchSunmiScan() {
        scannerHelper.startScan {
            keyboardHelper.notifyOnKeyboardInput(it)
        }
    }

    private fun onCardSwiped(tag: Tag) {
        // Records only the length of the tag ID, not the ID bytes.
        cardReadDiagnostics.record(
            type = "nfc_callback",
            values = mapOf("tagBytes" to tag.id.size.toString()),
        )
        // Reader callbacks arrive on a background thread. lifecycleScope runs the dispatch on the
        // main dispatcher and cancels it once the activity is destroyed.
        lifecycleScope.launch {
            keyboardHelper.notifyOnCardSwipe(tag.id)
            cardReadDiagnostics.record("nfc_dispatch_finished")
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Events the helper consumes return true and never reach the default handling.
        return if (!keyboardHelper.dispatchKeyEvent(event)) {
            super.dispatchKeyEvent(event)
        } else {
            true
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        //获取焦点时强制隐藏导航栏
        if (hasFocus) {
            hideSystemUI(this)
        }
    }

    /**
     * When an update is found, the new version and its URI are saved through SetUpdateVersion, and
     * collectStatus collects the flow that call returns.
     */
    private fun checkUpdateInfo() {
        //检查APP更新
        Updater.check(
            Updater.Task(
                context = this,
                appName = "MCTMobile",
                updateImmediately = { newVersion, uri ->
                    lifecycleScope.launch {
                        setUpdateVersion(
                            SetUpdateVersion.Params(
                                newVersion,
                                uri.toString()
                            )
                        ).collectStatus()
                    }
                },
                identifier = "com.lorrara.mctmobile"
            )
        )
    }

    companion object {
        private const val REQUEST_NEEDED_PERMISSION = 100001
    }
}
