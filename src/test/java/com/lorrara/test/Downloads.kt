package com.lorrara.test

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.kkit.updater.R
import com.lorrara.android.kkit.updater.UpdaterFileProvider
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager

/** The manifest's UpdaterFileProvider, which Android creates before the app starts; it installs the Updater. */
fun installUpdaterFileProvider() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val provider = ProviderInfo().apply {
        authority = "com.lorrara.mctmobile.kkit.updater.fileprovider"
        name = UpdaterFileProvider::class.java.name
        packageName = app.packageName
        applicationInfo = app.applicationInfo
        grantUriPermissions = true
        metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths) }
    }
    shadowOf(app.packageManager).addOrUpdateProvider(provider)
    Robolectric.buildContentProvider(UpdaterFileProvider::class.java).create(provider)
}

/**
 * Robolectric's download manager numbers downloads from 0, which Android's never gives (the Updater
 * takes 0 for "none"): an earlier download of another app takes that number.
 */
fun takeDownloadIdZero(context: Context) {
    context.getSystemService(DownloadManager::class.java)!!.enqueue(DownloadManager.Request(Uri.parse("https://pay.example/earlier.bin")))
}

/**
 * Plays the system's download service for download [id]: fetches its URL, stores it at its
 * destination, marks it successful and says so. Returns the request.
 */
fun completeDownload(context: Context, id: Long): ShadowDownloadManager.ShadowRequest {
    val request = shadowOf(shadowOf(context.getSystemService(DownloadManager::class.java)!!).getRequest(id))
    val destination = File(request.destination.path!!)
    OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { answer ->
        destination.parentFile!!.mkdirs()
        destination.writeBytes(answer.body!!.bytes())
    }
    request.status = DownloadManager.STATUS_SUCCESSFUL
    context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    return request
}
