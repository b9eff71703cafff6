/*
 * Bundles io, computation and main dispatchers into one value passed around together.
 */
package com.lorrara.android.cafeteria.network

import kotlinx.coroutines.CoroutineDispatcher

data class AppCoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)
