package com.lorrara.android.cafeteria.debugtools

import android.app.Application
import android.content.pm.ApplicationInfo
import com.lorrara.android.cafeteria.debugtools.core.DebugTools
import com.lorrara.android.cafeteria.debugtools.core.DebugToolsImpl

/** The app's DebugTools: active only when the application is debuggable. */
operator fun DebugTools.Companion.invoke(application: Application): DebugTools =
    DebugToolsImpl(enabled = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
