package com.lorrara.checkout.core.android.model

/** The data a checkout data call answered. */
data class CoResult<out T>(val data: T) {
    companion object {
        fun <T> wrap(data: T): CoResult<T> = CoResult(data)
    }
}

/** The data of a call that answers nothing but success. */
object EmptyData
