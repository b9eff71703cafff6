/*
 * Declares composition locals that carry the logger, host activity, scanner helper, time source
 * and JSON instance down the Compose tree; every default calls error, so a read with no matching
 * provider throws.
 */
package com.lorrara.mctmobile.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.FragmentActivity
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper
import kotlinx.serialization.json.Json

/**
 * Static locals skip read tracking, so replacing a provided value recomposes the whole provided
 * subtree.
 */
val LocalMcLogger = staticCompositionLocalOf<MCLogger> {
    error("CompositionLocal LocalMcLogger not present")
}

val LocalActivity = staticCompositionLocalOf<FragmentActivity> {
    error("CompositionLocal LocalActivity not present")
}

val LocalScannerHelper = staticCompositionLocalOf<InnerScannerHelper> {
    error("CompositionLocal LocalScannerHelper not present")
}

val LocalMCTrueTime = staticCompositionLocalOf<MCTrueTime> {
    error("CompositionLocal MCTrueTime not present")
}

val LocalJson = staticCompositionLocalOf<Json> {
    error("CompositionLocal LocalJson not present")
}
