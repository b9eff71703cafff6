package com.lorrara.cafeteria.android.scanner.core

import android.content.Context

/**
 * The device's built-in code scanner (Sunmi scanner app or WangPOS SDK scanner), built with the
 * activity that hosts it.
 */
interface InnerScannerHelper {
    val context: Context

    /** Starts a scan; [scanCodeResult] gets the decoded code, not called when nothing is read. */
    fun startScan(scanCodeResult: (String) -> Unit)
}
