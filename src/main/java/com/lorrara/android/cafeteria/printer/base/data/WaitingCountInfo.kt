package com.lorrara.android.cafeteria.printer.base.data

/**
 * A restaurant's call code ([restaurantCode] + [callNumber]) and the text telling how many people
 * wait before it.
 */
data class WaitingCountInfo(
    val restaurantCode: String,
    val callNumber: String,
    val waitingPeopleCountText: String,
)
