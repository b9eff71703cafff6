package com.lorrara.android.cafeteria.utils.extension

import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import android.os.SystemClock
import android.view.View
import androidx.core.content.getSystemService
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Hides the status and navigation bars; a swipe from the edge shows them for a moment. */
fun hideSystemUI(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).run {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/** A new id for a view, or any object that needs a process-unique Int. */
fun generateViewId(): Int = View.generateViewId()

/**
 * Starts [activityClass] in a new task [delayMillis] after now, through the alarm service, so the
 * app comes back after [killApplications].
 */
fun Context.restartApplicationDelay(activityClass: Class<out Activity>, delayMillis: Long = 1000L) {
    val intent = Intent(this, activityClass)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    val pendingIntent = PendingIntent.getActivity(
        this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    getSystemService<AlarmManager>()?.set(
        AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis, pendingIntent
    )
}

/** Kills every process of this app, this one last. */
fun Context.killApplications() {
    val myPid = Process.myPid()
    getSystemService<ActivityManager>()?.runningAppProcesses
        ?.filter { it.uid == Process.myUid() && it.pid != myPid }
        ?.forEach { Process.killProcess(it.pid) }
    Process.killProcess(myPid)
}
