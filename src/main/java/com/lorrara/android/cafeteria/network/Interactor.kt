package com.lorrara.android.cafeteria.network

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

/**
 * Work run for its effect: invoking it gives a flow of Started, then Success or Error.
 */
abstract class Interactor<in P> {
    operator fun invoke(params: P, timeout: Duration = DEFAULT_TIMEOUT): Flow<InvokeStatus> = flow {
        try {
            withTimeout(timeout) {
                emit(InvokeStarted)
                doWork(params)
                emit(InvokeSuccess)
            }
        } catch (t: TimeoutCancellationException) {
            emit(InvokeError(t))
        }
    }.catch { t -> emit(InvokeError(t)) }

    protected abstract suspend fun doWork(params: P): Any?

    private companion object {
        val DEFAULT_TIMEOUT = 5.minutes
    }
}

/**
 * Work done at once on the caller's thread, returning its result.
 */
abstract class SyncResultInteractor<in P, R> {
    operator fun invoke(params: P): R = doWork(params)

    protected abstract fun doWork(params: P): R
}

/**
 * Hands out a state holder that always has a current value.
 */
abstract class SubjectWithInitInteractor<T> {
    operator fun invoke(): StateFlow<T> = doWork()

    protected abstract fun doWork(): StateFlow<T>
}

/**
 * Suspending work whose result travels in the status flow as InvokeResult.
 */
abstract class SuspendingWorkInteractor<in P, R> {
    operator fun invoke(params: P): Flow<InvokeStatus> = flow {
        emit(InvokeStarted)
        emit(InvokeResult(doWork(params)))
    }.catch { t -> emit(InvokeError(t)) }

    protected abstract suspend fun doWork(params: P): R
}

/**
 * Paged data: each invoke(params) switches [flow] to the pages for those params.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class PagingInteractor<P : PagingInteractor.Parameters<T>, T : Any> {
    interface Parameters<T : Any> {
        val pagingConfig: PagingConfig
    }

    private val paramState = MutableSharedFlow<P>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val flow: Flow<PagingData<T>> = paramState
        .distinctUntilChanged()
        .flatMapLatest { createObservable(it) }

    operator fun invoke(params: P) {
        paramState.tryEmit(params)
    }

    protected abstract fun createObservable(params: P): Flow<PagingData<T>>
}
