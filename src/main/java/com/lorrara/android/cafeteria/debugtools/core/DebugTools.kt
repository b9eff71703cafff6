package com.lorrara.android.cafeteria.debugtools.core

import android.app.Activity
import okhttp3.Interceptor

/**
 * Developer aids of debuggable builds: a floating badge over each screen that lists the recent
 * HTTP exchanges, recorded by the network interceptor. A release build gets neither.
 */
interface DebugTools {
    /** Puts the floating badge on [activity]'s content; nothing in a release build. */
    fun initFloatView(activity: Activity)

    /** The interceptor recording HTTP exchanges for the badge; null in a release build. */
    fun obtainNetworkInterceptor(): Interceptor?

    companion object
}
