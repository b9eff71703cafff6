/*
 * Pairs a plan with an optional order mode and a fixed amount, zero by default.
 */
package com.lorrara.mctmobile.datastore.data.local

import com.lorrara.mctmobile.datastore.data.api.Plan

data class PlanWithOrderMode(
    val plan: Plan,
    val orderMode: OrderMode?,
    val fixAmount: Long = 0
)
