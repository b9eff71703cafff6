package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

/**
 * 自动加入购物车：[enable] 时，[cartSectionTag] 分区为空的情况下放入商品，会先把
 * [cartOrderProductList] 放进该分区（同 uid 的商品合并数量）
 */
data class CartAutoAddToCartConfig(
    val enable: Boolean = false,
    val cartSectionTag: String = "default_section",
    val cartOrderProductList: List<CartOrderProduct> = emptyList()
)
