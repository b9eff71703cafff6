/*
 * Records recent HTTP exchanges through an OkHttp interceptor and shows them in a dialog opened
 * from a badge placed on an activity's content view. The interceptor writes each result into a
 * shared, locked deque, and the dialog reads a copy of it, so network threads and the main thread
 * can both use it. When enabled is false, no interceptor is handed out and no badge is added, so
 * nothing is ever recorded or shown.
 */
package com.lorrara.android.cafeteria.debugtools.core

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor

internal class DebugToolsImpl(private val enabled: Boolean) : DebugTools {
    /**
     * Holds the newest line first and is capped at MAX_RECORDS. Every access locks on the deque
     * itself.
     */
    private val records = ArrayDeque<String>()

    private val interceptor = Interceptor { chain ->
        val request = chain.request()
        // The start time is taken before proceed, so the elapsed time covers the whole exchange
        // further down the chain.
        val start = System.nanoTime()
        val line = "${request.method} ${request.url}"
        try {
            chain.proceed(request).also { response ->
                record("$line -> ${response.code} (${TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)} ms)")
            }
        } catch (e: Exception) {
            record("$line -> ${e.javaClass.simpleName}: ${e.message}")
            // The exception is rethrown after it is recorded, so the failure still reaches the
            // caller unchanged.
            throw e
        }
    }

    private fun record(line: String) {
        synchronized(records) {
            records.addFirst(line)
            // Trims from the oldest end. The 101st line pushes out the oldest, which leaves 100.
            while (records.size > MAX_RECORDS) records.removeLast()
        }
    }

    /** Newest first, e.g. "GET https://… -> 200 (35 ms)". */
    private fun networkRecords(): List<String> = synchronized(records) { records.toList() }

    override fun obtainNetworkInterceptor(): Interceptor? = interceptor.takeIf { enabled }

    override fun initFloatView(activity: Activity) {
        if (!enabled) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The tag check keeps repeated calls on the same activity from stacking badges.
        if (content.findViewWithTag<TextView>(TAG) != null) return
        val badge = TextView(activity).apply {
            tag = TAG
            text = "DEBUG"
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99FF5722.toInt())
            setPadding(16, 8, 16, 8)
            elevation = 100f
            setOnClickListener { showRecords(activity) }
        }
        content.addView(
            badge,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
        )
    }

    private fun showRecords(activity: Activity) {
        val lines = networkRecords()
        AlertDialog.Builder(activity)
            .setTitle("网络请求 (${lines.size})")
            .setMessage(lines.joinToString("\n\n").ifEmpty { "暂无请求" })
            .setPositiveButton("关闭", null)
            .show()
    }

    private companion object {
        const val TAG = "DebugTools"
        const val MAX_RECORDS = 100
    }
}
