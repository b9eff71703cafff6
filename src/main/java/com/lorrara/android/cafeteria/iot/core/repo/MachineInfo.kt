/*
 * Brand, model and sn of a machine, serializable and compared by value.
 */
package com.lorrara.android.cafeteria.iot.core.repo

import kotlinx.serialization.Serializable

@Serializable
data class MachineInfo(
    val brand: String,
    val model: String,
    val sn: String,
)
