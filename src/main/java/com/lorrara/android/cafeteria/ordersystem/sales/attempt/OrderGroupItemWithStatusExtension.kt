/*
 * Picks prices by type from an item's unit price list.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

/**
 * First origin price, or 0 when absent.
 */
internal fun OrderGroupItemWithStatus.originUnitPrice(): Long {
    return this.unitPriceList.firstOrNull {
        it.type == PriceType.OriginPrice
    }
        ?.price
        ?: 0
}

/**
 * Null, not 0, without a VIP price.
 */
internal fun OrderGroupItemWithStatus.specialUnitPrice(): Long? {
    return this.unitPriceList.firstOrNull {
        it.type == PriceType.LorraraVIPPrice
    }
        ?.price
}
