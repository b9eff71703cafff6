/*
 * Supplies a new scanner helper for each injection into an activity, choosing the Sunmi
 * implementation when isSunmi() returns true and the WangPos one otherwise.
 */
package com.lorrara.mctmobile.inject

import android.content.Context
import androidx.activity.ComponentActivity
import com.lorrara.android.cafeteria.utils.extension.isSunmi
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper
import com.lorrara.cafeteria.android.scanner.sunmi.SunmiScanHelper
import com.lorrara.cafeteria.android.scanner.wangpos.WangPosScanHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object ActivityRelatedModule {

    @Provides
    fun provideScannerHelper(context: Context): InnerScannerHelper {
        // Both helpers take a ComponentActivity, and this cast throws ClassCastException if the
        // injected Context is any other kind.
        val activity = context as ComponentActivity
        return if (isSunmi()) {
            SunmiScanHelper(activity)
        } else {
            WangPosScanHelper(activity)
        }
    }
}
