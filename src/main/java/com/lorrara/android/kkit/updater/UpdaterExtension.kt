package com.lorrara.android.kkit.updater

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.content.getSystemService
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File

private const val TAG = "Updater"
private const val MIME_TYPE_APK = "application/vnd.android.package-archive"

/** The authority of [UpdaterFileProvider], which the app's manifest declares. */
internal fun Context.fileProviderAuthority() = "$packageName.kkit.updater.fileprovider"

@Suppress("DEPRECATION")
internal fun Context.isNetworkConnected(): Boolean =
    getSystemService<ConnectivityManager>()?.activeNetworkInfo?.isConnected == true

/** The installed version code of this app. */
internal fun Context.appVersion(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

/** Drops the running task (and its download receiver) once this owner is destroyed. */
internal fun LifecycleOwner.prepareCheck(callback: ((Version, Uri) -> Unit)?) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            Updater.clean()
        }
    })
}

internal fun LifecycleOwner.notifyFailure(callback: ((Version, Uri) -> Unit)?) {
    Log.w(TAG, "version check failed; callback ${if (callback == null) "absent" else "not called"}")
}

/** The APK of [version] is downloaded at [uri]: tells the owner, unless it was destroyed. */
internal fun LifecycleOwner.notifyStarted(callback: ((Version, Uri) -> Unit)?, version: Version, uri: Uri) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        callback?.invoke(version, uri)
    }
}

/**
 * Opens the package installer on the downloaded APK. A file uri is shared through the updater's
 * FileProvider when the app declares it, else as it is.
 */
fun Context.installApk(uri: Uri) {
    val shared = uri.path?.takeIf { uri.scheme == "file" }?.let { path ->
        runCatching { FileProvider.getUriForFile(this, fileProviderAuthority(), File(path)) }.getOrNull()
    } ?: uri
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(shared, MIME_TYPE_APK)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w(TAG, "no installer for $shared", e)
    }
}
