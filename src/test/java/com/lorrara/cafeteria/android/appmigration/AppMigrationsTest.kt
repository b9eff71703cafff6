/*
 * Checks that AppMigrations runs only the pending steps whose targetVersion is at most
 * migrationVersion, and runs them in ascending order. A new AppMigrations built over the same
 * SettingRecord stands for an app restart and resumes after the last version it recorded. A
 * failing step stops the run and leaves the state Failed, and ran collects every migrate call
 * across all instances.
 */
package com.lorrara.cafeteria.android.appmigration

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppMigrationsTest {
    /**
     * Every AppMigrations in a test shares this store, and the progress kept in it is what lets a
     * later instance skip steps that already ran.
     */
    private val settingRecord = SettingRecord(ApplicationProvider.getApplicationContext())
    private val logger = MCLogger(MCSimpleLoggerConfigBuilder())
    private val ran = mutableListOf<Int>()

    /**
     * The version is recorded before the check, so a failing step still appears in ran.
     */
    private fun step(version: Int, fail: Boolean = false) = object : AppMigration {
        override val targetVersion = version
        override suspend fun migrate() {
            ran += version
            check(!fail) { "step $version failed" }
        }
    }

    private fun migrations(migrationVersion: Int, vararg steps: AppMigration) =
        AppMigrations(logger, settingRecord, migrationVersion, steps.toList())

    @Test
    fun pendingStepsRunOnceInAscendingOrder() = runBlocking {
        // The steps are passed as 3, 1, 2, 4, yet they run as 1, 2, 3. Step 4 is above
        // migrationVersion 3, so it is skipped.
        val first = migrations(3, step(3), step(1), step(2), step(4))
        first.migrate().join()
        assertEquals(listOf(1, 2, 3), ran)
        assertEquals(MigrationState.Completed, first.migrationStateFlow.value)

        // The next start (a new AppMigrations over the same settings) finds nothing to do, and a
        // later version runs only its new step.
        migrations(3, step(1), step(2), step(3)).migrate().join()
        // The second instance at version 3 runs nothing. Raising the version to 4 appends only 4,
        // because 1 to 3 are already recorded.
        migrations(4, step(1), step(2), step(3), step(4)).migrate().join()
        assertEquals(listOf(1, 2, 3, 4), ran)
    }

    @Test
    fun failedStepKeepsTheLastCompletedVersionAndIsRetried() = runBlocking {
        // Step 2 throws, so step 3 never runs and the state becomes Failed.
        val failing = migrations(3, step(1), step(2, fail = true), step(3))
        failing.migrate().join()
        assertTrue(failing.migrationStateFlow.value is MigrationState.Failed)
        assertEquals(listOf(1, 2), ran)

        val retry = migrations(3, step(1), step(2), step(3))
        retry.migrate().join()
        // Only 1 was completed, so the retry runs 2 again and then 3, which gives the sequence 1,
        // 2, 2, 3.
        assertEquals(listOf(1, 2, 2, 3), ran)
        assertEquals(MigrationState.Completed, retry.migrationStateFlow.value)
    }
}
