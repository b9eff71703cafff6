/*
 * Describes a cart section by tag and type, with an optional block giving each product a sorting
 * index.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSectionType

data class CartSectionConfig(
    val tag: String,
    val type: CartSectionType,
    val sortingIndexBlock: ((CartOrderProduct) -> Int)? = null
)
