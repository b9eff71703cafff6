package com.lorrara.android.cafeteria.network

/**
 * What an interactor's flow reports: started, done, failed, or done with a result.
 */
sealed class InvokeStatus

object InvokeStarted : InvokeStatus()

object InvokeSuccess : InvokeStatus()

data class InvokeError(val throwable: Throwable) : InvokeStatus()

data class InvokeResult<T>(val data: T) : InvokeStatus()
