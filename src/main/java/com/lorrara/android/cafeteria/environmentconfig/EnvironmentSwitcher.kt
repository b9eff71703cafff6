package com.lorrara.android.cafeteria.environmentconfig

import android.app.Application
import android.widget.Toast

/**
 * The switch testers use: changes the environment in debuggable builds only, and says so.
 */
object EnvironmentSwitcher {
    private var application: Application? = null
    private var isDebuggable: Boolean = false
    private var environmentConfig: EnvironmentConfig? = null

    fun initEnvironmentSwitcher(
        application: Application,
        isDebuggable: Boolean,
        environmentConfig: EnvironmentConfig,
    ) {
        this.application = application
        this.isDebuggable = isDebuggable
        this.environmentConfig = environmentConfig
    }

    /** False in a non-debuggable build, before init, or when nothing changed. */
    fun switchEnvironment(name: String): Boolean {
        if (!isDebuggable) return false
        val switched = environmentConfig?.switchEnvironment(name) ?: return false
        if (switched) {
            application?.let { Toast.makeText(it, "已切换到 $name 环境", Toast.LENGTH_SHORT).show() }
        }
        return switched
    }
}
