/*
 * Cart product type for smart ordering. It is a plain class, so equality is by identity, and its
 * order type defaults to SmartOrderType.SMART.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.smart

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.CartOrderProductType

internal class SmartCartOrderProductType(
    val smartOrderType: SmartOrderType = SmartOrderType.SMART
) : CartOrderProductType
