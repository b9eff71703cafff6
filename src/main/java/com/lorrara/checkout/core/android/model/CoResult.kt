package com.lorrara.checkout.core.android.model

/**
 * Outcome of a checkout data call: the data, or the error code and message the service gave.
 */
sealed class CoResult<out T> {
    data class Success<out T>(val data: T) : CoResult<T>()
    data class Failure(val code: Int, val message: String) : CoResult<Nothing>()

    companion object {
        fun <T> wrap(data: T): CoResult<T> = Success(data)
    }
}

/** The data of a call that answers nothing but success. */
object EmptyData
