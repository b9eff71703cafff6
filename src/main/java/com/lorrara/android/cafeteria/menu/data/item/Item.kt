/*
 * Describes an item by id and name, with a required defaultCount and isDefault flag. The
 * constraint, inventory, price and extra details are optional and default to null when omitted.
 */
package com.lorrara.android.cafeteria.menu.data.item

import com.lorrara.android.cafeteria.menu.data.inventory.InventoryInfo
import com.lorrara.android.cafeteria.menu.data.price.PriceInfo

data class Item(
    val id: String,
    val name: String,
    val constraint: ItemConstraintInfo? = null,
    val defaultCount: Int,
    val inventoryInfo: InventoryInfo? = null,
    val isDefault: Boolean,
    val priceInfo: PriceInfo? = null,
    val extra: ItemExtraInfo? = null
){
}
