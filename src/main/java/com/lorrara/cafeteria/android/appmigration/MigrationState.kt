package com.lorrara.cafeteria.android.appmigration

sealed class MigrationState {
    object NotStarted : MigrationState()

    /** [progress] in percent of the pending steps done. */
    data class InProgress(val progress: Int) : MigrationState()

    object Completed : MigrationState()

    /** A step threw; the stored version is that of the last step completed. */
    data class Failed(val throwable: Throwable) : MigrationState()
}
