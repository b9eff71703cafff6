/*
 * Value type for a manually priced cart product that keeps the real original price next to the
 * amount text that was entered.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.manually

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.CartOrderProductType

internal data class ManuallyPriceCartOrderProductType(
    /**
     * [originPrice] 是手动定价菜品真实的原始价格，如果它变成了另一个手动定价的菜品，那么原始价格应该被保存用来使用
     */
    val originPrice: Long,
    val inputAmount: String
) : CartOrderProductType
