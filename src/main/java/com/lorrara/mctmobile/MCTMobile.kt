/*
 * Hilt-injected application class that syncs true time, sets up the Sentry config scope and runs
 * app migrations at startup. Sentry app-start metrics calls bracket these steps. As an environment
 * listener, it responds to any environment switch by logging out, scheduling a restart of
 * MainActivity and then killing the app's processes.
 */
package com.lorrara.mctmobile

import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean
import com.lorrara.android.cafeteria.environmentconfig.listener.OnEnvironmentChangeListener
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.android.cafeteria.utils.extension.killApplications
import com.lorrara.android.cafeteria.utils.extension.restartApplicationDelay
import com.lorrara.cafeteria.android.appmigration.AppMigrations
import com.lorrara.mctmobile.common.SentryConfig
import com.lorrara.mctmobile.datastore.interactor.Logout
import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class MCTMobile : Hilt_MCTMobile(), OnEnvironmentChangeListener {

    @Inject
    lateinit var sentryConfig: SentryConfig

    @Inject
    lateinit var appMigrations: AppMigrations

    @Inject
    lateinit var logout: Logout

    @Inject
    lateinit var mcTrueTime: MCTrueTime

    @Inject
    lateinit var mcSystemSettingsGroupLazy: Lazy<McSystemSettingsGroup>

    @Inject
    lateinit var deviceSettingsGroupLazy: Lazy<DeviceSettingsGroup>

    @Inject
    lateinit var userServiceLazy: Lazy<UserService>

    /**
     * This scope is never cancelled in the shown code, so the work it launches runs until
     * killApplications ends the process.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    override fun onCreate() {
        // This must come before super.onCreate so the start timing covers the Hilt injection done
        // there.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        // Injected fields are only set once super.onCreate has run, so these calls must follow it.
        mcTrueTime.sync()
        sentryConfig.setupConfigScope()
        appMigrations.migrate()
        // Called last so the recorded creation time spans the sync, config and migration steps.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun onEnvironmentChanged(
        oldEnvironment: EnvironmentBean,
        newEnvironment: EnvironmentBean,
    ) {
        // collectStatus suspends until logout finishes, so the restart is only scheduled after
        // logout and the kill comes last.
        coroutineScope.launch {
            logout(Unit).collectStatus()
            restartApplicationDelay(MainActivity::class.java)
            killApplications()
        }
    }
}
