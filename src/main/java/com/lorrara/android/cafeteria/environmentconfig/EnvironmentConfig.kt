package com.lorrara.android.cafeteria.environmentconfig

import android.content.Context
import androidx.core.content.edit
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean
import com.lorrara.android.cafeteria.environmentconfig.listener.OnEnvironmentChangeListener
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Request

/**
 * The environments the app can talk to and the chosen one, kept across restarts. Without a
 * choice a debuggable build uses the first test environment, any other build the product one.
 */
abstract class EnvironmentConfig(
    context: Context,
    val debuggable: Boolean,
) {
    abstract val environments: List<EnvironmentBean>

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val listeners = CopyOnWriteArrayList<OnEnvironmentChangeListener>()

    val environment: EnvironmentBean
        get() = preferences.getString(KEY_ENVIRONMENT, null)
            ?.let { name -> environments.firstOrNull { it.name == name } }
            ?: environments.first { it.isProduct != debuggable }

    fun addOnEnvironmentChangeListener(listener: OnEnvironmentChangeListener) {
        listeners.addIfAbsent(listener)
    }

    /**
     * Makes [name] the environment and tells the listeners; false when there is no such
     * environment or it is already the current one.
     */
    fun switchEnvironment(name: String): Boolean {
        val old = environment
        val new = environments.firstOrNull { it.name == name } ?: return false
        if (new == old) return false
        preferences.edit(commit = true) { putString(KEY_ENVIRONMENT, name) }
        listeners.forEach { it.onEnvironmentChanged(old, new) }
        return true
    }

    /**
     * Points a request written against any environment's host at the current environment's host
     * for the same service. Only done when [isDebuggable]; other hosts are left alone.
     */
    fun resetRequest(request: Request, builder: Request.Builder, isDebuggable: Boolean) {
        if (!isDebuggable) return
        val host = request.url.host
        val key = environments.firstNotNullOfOrNull { bean ->
            bean.domains.entries.firstOrNull { it.value == host }?.key
        } ?: return
        val newHost = environment.domains[key] ?: return
        if (newHost != host) builder.url(request.url.newBuilder().host(newHost).build())
    }

    private companion object {
        const val PREFERENCES_NAME = "environment_config"
        const val KEY_ENVIRONMENT = "environment"
    }
}
