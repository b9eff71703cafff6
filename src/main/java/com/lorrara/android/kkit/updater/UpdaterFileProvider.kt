package com.lorrara.android.kkit.updater

import androidx.core.content.FileProvider

/**
 * Shares the downloaded APK with the package installer (the manifest entry's
 * android.support.FILE_PROVIDER_PATHS meta-data names R.xml.file_paths) and, created by the system
 * before the application starts, installs the [Updater] so that check() works.
 */
class UpdaterFileProvider : FileProvider() {
    override fun onCreate(): Boolean {
        context?.let { Updater.install(it.applicationContext) }
        return super.onCreate()
    }
}
