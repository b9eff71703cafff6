/*
 * Assisted factory that builds the worker from WorkManager's parameters and context; the other
 * dependencies are injected.
 */
package com.lorrara.android.cafeteria.iot.core.worker

import android.content.Context
import androidx.work.WorkerParameters
import dagger.assisted.AssistedFactory

@AssistedFactory
interface CleanHistoryMessageWorkerFactory {
    fun create(workerParams: WorkerParameters, context: Context): CleanHistoryMessageWorker
}
