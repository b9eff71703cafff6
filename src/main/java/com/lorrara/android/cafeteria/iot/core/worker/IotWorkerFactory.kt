package com.lorrara.android.cafeteria.iot.core.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the IoT workers; null for any other worker class, so WorkManager falls back to its
 * default.
 */
@Singleton
class IotWorkerFactory @Inject constructor(
    private val cleanHistoryMessageWorkerFactory: CleanHistoryMessageWorkerFactory,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        CleanHistoryMessageWorker::class.java.name ->
            cleanHistoryMessageWorkerFactory.create(workerParameters, appContext)
        else -> null
    }
}
