/*
 * Defines the join item record. Only id, affectedItems and priceInfo must be passed; extra,
 * limitStrategy and inventoryInfo fall back to their no-argument defaults, and isDisabled falls
 * back to false.
 */
package com.lorrara.android.cafeteria.menu.data.joinitem

import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.inventory.InventoryInfo
import com.lorrara.android.cafeteria.menu.data.price.PriceInfo

data class JoinItem(
    val id: String,
    val affectedItems: List<String>,
    val extra: JoinItemExtraInfo = JoinItemExtraInfo(),
    val limitStrategy: MinMaxConstraint = MinMaxConstraint(),
    val inventoryInfo: InventoryInfo = InventoryInfo(),
    val priceInfo: PriceInfo,
    val isDisabled: Boolean = false
)
