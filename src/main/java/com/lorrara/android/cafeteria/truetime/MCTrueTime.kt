package com.lorrara.android.cafeteria.truetime

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.truetime.di.DaggerTrueTimeComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The time the server keeps: the device clock corrected by the offset the last sync measured.
 */
interface MCTrueTime {
    /** Measures the offset against the time server in the background. */
    fun sync(): Job

    /** Milliseconds since the epoch on the server's clock; the device clock until a sync succeeds. */
    fun currentTimeMillis(): Long
}

fun MCTrueTime(
    mcLogger: MCLogger,
    mcParameters: MCParameters = MCParameters(),
): MCTrueTime = DaggerTrueTimeComponent.factory()
    .create(mcParameters, Dispatchers.IO, mcLogger)
    .mcTrueTime

/**
 * The true time now; call it as `mcTrueTime.nowInMillis()` or `nowInMillis(mcTrueTime)`.
 */
val nowInMillis: MCTrueTime.() -> Long = { currentTimeMillis() }
