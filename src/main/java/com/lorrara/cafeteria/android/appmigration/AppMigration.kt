package com.lorrara.cafeteria.android.appmigration

/** One upgrade step, run once when the stored migration version is below [targetVersion]. */
interface AppMigration {
    val targetVersion: Int

    suspend fun migrate()
}
