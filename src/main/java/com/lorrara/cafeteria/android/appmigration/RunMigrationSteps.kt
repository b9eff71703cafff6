/*
 * Runs each pending migration in ascending targetVersion order, publishing percentage progress and
 * persisting each reached version before marking migration complete.
 */
package com.lorrara.cafeteria.android.appmigration

internal suspend fun AppMigrations.runMigrationSteps(
    migrationList: List<AppMigration>,
    total: Int
) {
    migrationList.sortedBy { it.targetVersion }
        .onEachIndexed { index, migration ->
            migration.migrate()
            // Integer percent of total, so finishing the third of four steps gives 3 * 100 / 4 =
            // 75.
            _migrationStateFlow.value = MigrationState.InProgress(progress = (index + 1) * 100 / total)
            appMigrationSettings.version = migration.targetVersion
        }
    migrateCompleted()
}
