package com.lorrara.android.cafeteria.iot.core

/**
 * A message topic. Normal topics carry [com.lorrara.android.cafeteria.iot.core.internal.Message]
 * JSON that is stored and acknowledged; passthrough topics hand the raw text to their subscribers.
 */
sealed class Topic {
    abstract val name: String

    data class Normal(override val name: String) : Topic()

    data class Passthrough(override val name: String) : Topic()
}
