/*
 * Builds a version label from this app's package info, giving versionName followed by versionCode
 * in parentheses.
 */
package com.lorrara.mctmobile.datastore.interactor

import android.content.Context
import android.content.pm.PackageInfo
import com.lorrara.android.cafeteria.network.SyncResultInteractor
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetAppVersionName @Inject constructor(@ApplicationContext private val context: Context) :
    SyncResultInteractor<Unit, String?>() {

    /**
     * For example, versionName 2.1 and versionCode 57 give "2.1(57)"; getPackageInfo throws
     * NameNotFoundException if the package is not found.
     */
    override fun doWork(params: Unit) = context.packageManager.getPackageInfo("com.lorrara.mctmobile", 0)
        .run { "$versionName($versionCode)" }
}
