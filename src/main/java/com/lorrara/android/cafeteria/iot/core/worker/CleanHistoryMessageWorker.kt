/*
 * A WorkManager job that takes a cutoff from the true-time clock. It then keeps asking the
 * repository to delete at most one batch of older messages until a batch comes back short. It logs
 * the total and asks WorkManager to retry on any failure.
 */
package com.lorrara.android.cafeteria.iot.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorrara.android.cafeteria.iot.core.repo.Repository
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import kotlin.time.Duration.Companion.days

/**
 * Deletes the messages (and their pending acknowledgements) received more than [KEEP_DAYS] days
 * ago, in batches of [BATCH_SIZE].
 */
class CleanHistoryMessageWorker @AssistedInject constructor(
    @Assisted workerParams: WorkerParameters,
    @Assisted context: Context,
    private val mcLogger: MCLogger,
    private val mcTrueTime: MCTrueTime,
) : CoroutineWorker(context, workerParams) {

    /**
     * Injected after construction, not through the assisted constructor, so it must be set before
     * doWork runs.
     */
    @Inject
    lateinit var repository: Repository

    override suspend fun doWork(): Result {
        // Example: if now is 1,000,000,000,000 ms, the cutoff is 1,000,000,000,000 − 604,800,000 =
        // 999,395,200,000.
        val before = mcTrueTime.nowInMillis() - KEEP_DAYS.days.inWholeMilliseconds
        return runCatching {
            var total = 0
            do {
                val deleted = repository.deleteMessagesBefore(before, BATCH_SIZE)
                total += deleted
            } while (deleted == BATCH_SIZE)
            total
        }.fold(
            onSuccess = {
                mcLogger.i("Clean history messages before $before: $it deleted.")
                Result.success()
            },
            onFailure = {
                mcLogger.e(it, "Clean history messages before $before failed.")
                Result.retry()
            },
        )
    }

    companion object {
        const val UNIQUE_WORK_NAME = "iot-clean-history-message"
        const val KEEP_DAYS = 7
        const val BATCH_SIZE = 500
    }
}
