/*
 * Runs Updater.check against the release list served by StandInServer and records every
 * updateImmediately callback in found. setUp resets the server, installs the updater FileProvider,
 * builds an activity and calls takeDownloadIdZero before any check runs. The tests count enqueued
 * requests through the DownloadManager shadow and finish a download with completeDownload. They
 * then idle the main looper so that the completion reaches the callback before found is read. A
 * later check, or a check after rebuilding the activity, must reuse the download already started
 * instead of enqueuing another.
 */
package com.lorrara.android.kkit.updater

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import com.lorrara.test.StandInServer
import com.lorrara.test.completeDownload
import com.lorrara.test.installUpdaterFileProvider
import com.lorrara.test.takeDownloadIdZero
import com.lorrara.test.waitFor
import java.io.File
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** The update check against the stand-in update server, and the APK download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdaterTest {
    private lateinit var screen: ActivityController<ComponentActivity>
    private val activity get() = screen.get()
    /**
     * This list is kept across checks within one test, so a second hand-off of the same APK shows
     * up as a second entry.
     */
    private val found = mutableListOf<Pair<Version, Uri>>()

    @Before
    fun setUp() {
        StandInServer.reset()
        installUpdaterFileProvider()
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        takeDownloadIdZero(activity)
    }

    private val manager get() = activity.getSystemService(DownloadManager::class.java)!!

    /** Checks the way MainActivity does. */
    private fun check() {
        // Long.MAX_VALUE leaves waitFor with no timeout, so check returns only once the job is
        // complete, and found is final by then.
        val job: Job = Updater.check(
            Updater.Task(
                context = activity,
                appName = "MCTMobile",
                updateImmediately = { newVersion, uri -> found += newVersion to uri },
                identifier = "com.lorrara.mctmobile",
            )
        )
        waitFor(Long.MAX_VALUE) { job.isCompleted }
    }

    /**
     * The shadow wraps the same manager, so requestCount counts every request enqueued in this
     * test.
     */
    private val downloads get() = Shadow.extract<ShadowDownloadManager>(manager)

    /**
     * The sequence is seeded with moveToFirst and continued with moveToNext, and takeWhile stops
     * at the first false. Each element is produced only when maxOf asks for it, so the cursor sits
     * on that element's row when the selector reads COLUMN_ID. An empty result makes maxOf throw
     * NoSuchElementException.
     */
    private fun newestDownloadId() = manager.query(DownloadManager.Query()).use { c ->
        generateSequence(c.moveToFirst()) { c.moveToNext() }.takeWhile { it }
            .maxOf { c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
    }

    @Test
    fun newerReleaseIsDownloadedAndHandedToTheApp() {
        check()
        assertTrue(Updater.isUpdateAvailable())
        // The APK request brings the count to 2; the last test sees only 1 when no download
        // starts.
        assertEquals(2, downloads.requestCount)

        // Play the system's download service: fetch the enqueued URL, store it, report completion.
        val request = completeDownload(activity, newestDownloadId())
        assertEquals("https://api.updater.example/android-updater/v1/files/cafeteria/MCTMobile-0.51.0.apk", request.uri.toString())
        val destination = File(request.destination.path!!)
        assertEquals("MCTMobile.apk", destination.name)
        val apk = destination.readBytes()
        // The completion is handled on the main looper, so idling it is what delivers the callback
        // into found.
        shadowOf(Looper.getMainLooper()).idle()

        val (version, uri) = found.single()
        assertEquals(5000014L, version.versionCode)
        assertEquals("0.51.0", version.versionName)
        // The handed-over URI must point at a file whose content equals what the download stored.
        assertEquals(String(apk), File(uri.path!!).readText())

        // Settings' install button opens the package installer on it.
        activity.installApk(uri)
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Querying the content URI must return one row whose name and size match the downloaded
        // file, which shows that the provider serves that file.
        activity.contentResolver.query(install.data!!, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("MCTMobile.apk", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(apk.size.toLong(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        // A later check finds the finished download instead of starting another.
        check()
        // No new request is enqueued, yet found grows to 2, because the finished download is
        // handed over again.
        assertEquals(2, downloads.requestCount)
        assertEquals(2, found.size)
    }

    @Test
    fun aDownloadStillRunningAfterARestartIsHandedToTheAppWhenItCompletes() {
        check()
        val id = newestDownloadId()
        // The app restarts while the APK downloads, and checks again.
        screen.pause().stop().destroy()
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        check()
        assertEquals(2, downloads.requestCount)

        completeDownload(activity, id)
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one hand-off, even though check ran twice before the download
        // completed.
        assertEquals(5000014L, found.single().first.versionCode)
    }

    @Test
    fun noNewerReleaseOrNoReleaseStartsNothing() {
        // This release list holds only versionCode 5000013, which is below the 5000014 that the
        // default state yields in the other tests, so no update is reported.
        StandInServer.putState("releases", """[{"app":"com.lorrara.mctmobile","bucket":"cafeteria","prefix":"",
            "versionCode":5000013,"versionName":"0.50.0_2a5b384","file":"MCTMobile-0.50.0.apk"}]""")
        check()
        assertFalse(Updater.isUpdateAvailable())

        // An empty release list must also report no update and start no download.
        StandInServer.putState("releases", "[]")
        check()
        assertFalse(Updater.isUpdateAvailable())
        // Only the one request seen before any APK download is present, which means neither check
        // enqueued the APK.
        assertEquals(1, downloads.requestCount)
        assertTrue(found.isEmpty())
    }
}
