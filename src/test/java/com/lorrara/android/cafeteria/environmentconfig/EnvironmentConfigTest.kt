/*
 * Builds an environment config under Robolectric and checks that it starts in Sandbox and rewrites
 * request hosts for that environment. A rewrite happens only when resetRequest is told the app is
 * debuggable. The test then checks that a switch is refused while the switcher is initialised with
 * false. After the switcher is initialised with true, the switch reaches the listener once, and a
 * config built afterwards starts in the new environment.
 */
package com.lorrara.android.cafeteria.environmentconfig

import android.app.Application
import com.lorrara.android.cafeteria.environment.EnvironmentConfigCompiled
import com.lorrara.android.cafeteria.environmentconfig.listener.OnEnvironmentChangeListener
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentConfigTest {
    /**
     * Both configs are built from this one application, so the second can see the environment the
     * switch left behind.
     */
    private val application = RuntimeEnvironment.getApplication()

    /**
     * Only the builder passed to resetRequest is rebuilt, so the host read here is the one
     * resetRequest wrote into it; the original request stays unchanged.
     */
    private fun EnvironmentConfig.hostFor(url: String, isDebuggable: Boolean = true): String {
        val request = Request.Builder().url(url).build()
        val builder = request.newBuilder()
        resetRequest(request, builder, isDebuggable)
        return builder.build().url.host
    }

    @Test
    fun requestsFollowTheCurrentEnvironmentAndASwitchIsAnnounced() {
        val config = EnvironmentConfigCompiled(application, true)
        assertEquals("Sandbox", config.environment.name)
        // In Sandbox a production host is rewritten to its sandbox host, while the host below,
        // which is not rewritten, passes through.
        assertEquals("baseinfo.sandbox.service.example", config.hostFor("https://baseinfo.service.example/devices"))
        assertEquals("svc-one.example", config.hostFor("https://svc-one.example/me"))
        // With debuggable false the same URL keeps its host.
        assertEquals("baseinfo.service.example", config.hostFor("https://baseinfo.service.example/devices", false))

        val changes = mutableListOf<String>()
        config.addOnEnvironmentChangeListener(OnEnvironmentChangeListener { old, new -> changes += "${old.name}->${new.name}" })
        EnvironmentSwitcher.initEnvironmentSwitcher(application, false, config)
        // Initialised with false, the switcher refuses, and the listener stays silent, as the
        // single entry checked below proves.
        assertFalse(EnvironmentSwitcher.switchEnvironment("Online"))
        EnvironmentSwitcher.initEnvironmentSwitcher(application, true, config)
        EnvironmentSwitcher.switchEnvironment("Online")

        // Exactly one change is recorded, so the refused call did not reach the listener.
        assertEquals(listOf("Sandbox->Online"), changes)
        val restarted = EnvironmentConfigCompiled(application, true)
        assertEquals("Online", restarted.environment.name)
        // In Online the mapping runs the other way and a sandbox host becomes the production host.
        assertEquals("baseinfo.service.example", restarted.hostFor("https://baseinfo.sandbox.service.example/devices"))
        assertEquals(
            "iot-endpoint-placeholder.ats.iot.cn-north-1.amazonaws.com.cn",
            restarted.environment.getExtValue("iotHost"),
        )
    }
}
