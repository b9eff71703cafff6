package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status

import android.content.Context
import com.lorrara.android.cafeteria.ordersystem.sales.R

/**
 * 购物车中单条商品的提示信息
 *
 * 需要展示剩余总量的情况：
 * 1. [CartOrderProductStatus.Normal]
 * 2. [CartOrderProductStatus.ReachUpperLimit]
 */
fun CartOrderProductStatus.obtainMessage(context: Context): CharSequence =
    obtainMessageInternal(context, notPlaceAbleMessage = obtainNotPlaceOrderAbleMessage(context))

/**
 * Only Normal and ReachUpperLimit show remaining-count text. Every other status returns
 * notPlaceAbleMessage, which defaults to empty.
 */
fun CartOrderProductStatus.obtainMessageInternal(
    context: Context, notPlaceAbleMessage: CharSequence = ""
): CharSequence = when (this) {
    is CartOrderProductStatus.Normal -> {
        obtainRemainTotalText(context, remainTotal = this.remainTotal)
    }
    is CartOrderProductStatus.ReachUpperLimit -> {
        obtainRemainTotalText(context, remainTotal = this.remainTotal)
    }
    else -> notPlaceAbleMessage
}

/**
 * 不可下单时的提示信息，如果 rawMessage 为空，则根据 messageRes 获取提示信息
 */
private fun CartOrderProductStatus.obtainNotPlaceOrderAbleMessage(context: Context): CharSequence {
    // A non-empty rawMessage wins. A messageRes of 0 counts as absent, and if neither is usable
    // the result is an empty string.
    return (rawMessage?.takeIf { it.isNotEmpty() }
        ?: messageRes?.takeIf { it != 0 }?.let { context.getString(it) }).orEmpty()
}

/**
 * 1. 剩余数量在 1 到 5 之间时才显示
 * @param context 用于获取字符串资源
 * @param remainTotal 商品总剩余数量
 *
 */
fun obtainRemainTotalText(context: Context, remainTotal: Int): CharSequence {
    // Example: remainTotal 3 gives the remaining-count text; 0, 6 or a negative count give empty.
    return if (remainTotal in 1..5) {
        context.getString(R.string.dish_remain_inventory_total, remainTotal)
    } else {
        ""
    }
}

fun CartOrderProductStatus.isIgnorable(): Boolean {
    return this is CartOrderProductStatus.NeedConfirm || this is CartOrderProductStatus.Unavailable
}

/**
 * 是否可以下单
 */
fun CartOrderProductStatus.isPlaceOrderAble(): Boolean {
    return (this is CartOrderProductStatus.Normal || this is CartOrderProductStatus.ReachUpperLimit)
}

/**
 * This differs from isPlaceOrderAble: NeedConfirm can be added but not ordered, and
 * ReachUpperLimit can be ordered but not added.
 */
fun CartOrderProductStatus.isAddAble(): Boolean {
    return this is CartOrderProductStatus.Normal || this is CartOrderProductStatus.NeedConfirm
}
