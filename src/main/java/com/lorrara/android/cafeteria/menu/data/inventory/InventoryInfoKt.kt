/*
 * Turns an optional inventory record into a sellable count: 5 gives 5, -3 gives 0, -1 or null
 * gives Int.MAX_VALUE.
 */
package com.lorrara.android.cafeteria.menu.data.inventory

/**
 * 可售余量：未记录库存（无库存信息或剩余为 -1）时不限，视为 Int.MAX_VALUE；负数记为 0。
 */
val InventoryInfo?.availableRemainingStock: Int
    get() = when {
        this == null || remainingStock == -1 -> Int.MAX_VALUE
        else -> remainingStock.coerceAtLeast(0)
    }
