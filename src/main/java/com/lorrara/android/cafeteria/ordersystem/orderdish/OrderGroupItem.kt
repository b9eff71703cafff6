/*
 * Pairs a chosen item with its parent group and a count, taking unit prices from the item and
 * computing each total as unit price times count.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.item.Item
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice

data class OrderGroupItem(val item: Item, val parentGroup: Group, val count: Int) {
    val unitPriceList: List<AlternativePrice> = item.priceInfo?.alternativePrices ?: emptyList()
    /**
     * Must stay below unitPriceList, which it reads during initialization.
     */
    val totalPriceList: List<AlternativePrice> = calculateTotalPriceList()

    private fun calculateTotalPriceList(): List<AlternativePrice> =
        unitPriceList.map { it.copy(price = it.price * count) }

    fun updateCountBy(newCount: Int): OrderGroupItem = copy(count = newCount)
}
