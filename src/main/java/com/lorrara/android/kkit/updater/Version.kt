package com.lorrara.android.kkit.updater

/**
 * The latest release the update server knows for the app: its version code and name, the APK's
 * download [url] and the release notes.
 */
data class Version(
    val versionCode: Long,
    val versionName: String,
    val url: String?,
    val releaseNotes: String?,
) {
    /** Newer than the installed [appVersion] code, with an APK to download. */
    fun isUpdatable(appVersion: Long): Boolean = versionCode > appVersion && !url.isNullOrEmpty()
}
