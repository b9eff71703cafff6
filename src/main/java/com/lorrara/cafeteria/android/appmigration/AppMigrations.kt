package com.lorrara.cafeteria.android.appmigration

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.settingrecord.SettingsGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Runs, once per install, the migrations whose target version is above the stored one and not
 * above [migrationVersion], in ascending target order (runMigrationSteps).
 */
class AppMigrations(
    private val mcLogger: MCLogger,
    settingRecord: SettingRecord,
    private val migrationVersion: Int,
    private val migrationList: List<AppMigration>,
) {
    internal val appMigrationSettings = AppMigrationSettings(settingRecord.group(AppMigrationSettings.GROUP_NAME))

    internal val _migrationStateFlow = MutableStateFlow<MigrationState>(MigrationState.NotStarted)
    val migrationStateFlow: StateFlow<MigrationState> = _migrationStateFlow

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the pending migrations in the background; their end shows in [migrationStateFlow]. */
    fun migrate(): Job = coroutineScope.launch {
        val fromVersion = appMigrationSettings.version
        val pending = migrationList.filter { it.targetVersion in (fromVersion + 1)..migrationVersion }
        mcLogger.i("app migration from $fromVersion to $migrationVersion: ${pending.size} steps")
        try {
            runMigrationSteps(pending, pending.size)
        } catch (e: Exception) {
            mcLogger.e(e, "app migration failed at version ${appMigrationSettings.version}")
            _migrationStateFlow.value = MigrationState.Failed(e)
        }
    }

    internal fun migrateCompleted() {
        mcLogger.i("app migration completed at version ${appMigrationSettings.version}")
        _migrationStateFlow.value = MigrationState.Completed
    }
}

/** The stored version of the last migration step completed (0 before any). */
internal class AppMigrationSettings(private val group: SettingsGroup) {
    var version: Int
        get() = group.readInt(KEY_VERSION, 0)
        set(value) = group.writeInt(KEY_VERSION, value)

    companion object {
        const val GROUP_NAME = "app_migration_settings"
        private const val KEY_VERSION = "version"
    }
}
