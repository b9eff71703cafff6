/*
 * Derives cart state: empty when totalCount is zero or below, and a status in which any invalid
 * product outranks products needing confirmation, otherwise Normal.
 */
@file:JvmName("CartInfoKt")

package com.lorrara.android.cafeteria.ordersystem.sales.cart

import android.content.Context
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.isNeedToConfirm

fun CartInfo.isEmpty(): Boolean {
    return totalCount <= 0
}

fun CartInfo.isNotEmpty(): Boolean {
    return !isEmpty()
}

fun CartInfo.obtainStatus(context: Context): CartInfoStatus {
    val allEntities = cartOrderDishes()
    // The first invalid product is enough, since the Invalid status carries only a fixed string
    // resource message.
    val invalidEntity = allEntities.firstOrNull { it.status is CartOrderProductStatus.Invalid }
    return if (invalidEntity != null) {
        CartInfoStatus.Invalid(
            context.getString(R.string.sales_cart_contain_invalid_product)
        )
    } else {
        // Every product needing confirmation goes into the status.
        val confirmList = allEntities.filter { it.isNeedToConfirm() }
        if (confirmList.isNotEmpty()) {
            CartInfoStatus.NeedToConfirm(confirmList)
        } else {
            CartInfoStatus.Normal
        }
    }
}
