package com.lorrara.android.cafeteria.ordersystem.sales.cart.section

import com.lorrara.android.cafeteria.ordersystem.sales.cart.PriceInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

/**
 * 一个分区的商品（uid 到商品）、总数量与价格
 */
internal data class CartSectionInfo(
    val tag: String,
    val orderDishes: Map<String, CartOrderProduct>,
    val totalCount: Int,
    val priceInfo: PriceInfo
)
