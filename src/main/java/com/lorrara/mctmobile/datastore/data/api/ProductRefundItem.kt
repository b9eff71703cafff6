/*
 * Wraps a Product with a fixed refunded flag and a mutable selected flag.
 */
package com.lorrara.mctmobile.datastore.data.api

data class ProductRefundItem(
    val product: Product,
    val refunded:Boolean =false,
    var selected:Boolean =false //默认不选中
)
