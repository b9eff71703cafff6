/*
 * Checks the two steps of an app restart. restartApplicationDelay must schedule an alarm whose
 * PendingIntent launches the given activity, and killApplications must kill the current process.
 * Robolectric shadows read back the scheduled alarm and the kill.
 */
package com.lorrara.android.cafeteria.utils.extension

import android.app.AlarmManager
import android.app.Application
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess

/** The restart after an environment change: the launch activity is scheduled, then the app's process is killed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRestartTest {
    @Test
    fun restartIsScheduledBeforeTheProcessIsKilled() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.restartApplicationDelay(ComponentActivity::class.java)
        app.killApplications()

        // single() fails the test unless exactly one alarm was scheduled.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val launch = shadowOf(alarm.operation).savedIntent
        assertEquals(ComponentActivity::class.java.name, launch.component!!.className)
        // ShadowProcess only records the kill, so the test process keeps running and can make this
        // assertion.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
