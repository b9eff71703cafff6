/*
 * Stock counts for an item, where remainingStock and totalStock default to -1 and sold defaults to
 * 0.
 */
package com.lorrara.android.cafeteria.menu.data.inventory

data class InventoryInfo(
    val remainingStock: Int = -1,
    val sold: Int = 0,
    val totalStock: Int = -1
)
