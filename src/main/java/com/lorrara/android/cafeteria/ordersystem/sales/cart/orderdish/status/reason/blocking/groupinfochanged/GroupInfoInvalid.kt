/*
 * Defines why a spec selection breaks a stock limit: either one item's stock or its join item's
 * stock. Each subclass builds its message once at construction from the Context, using the dish
 * name and the remaining maximum.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged

import android.content.Context
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R

/**
 * 规格分组不满足限制或库存的原因
 */
sealed class GroupInfoInvalid {
    /**
     * Plain text. DishGroupingInfoInvalid uses it as its own message.
     */
    abstract val message: String
}

/** 规格选项库存不足，这一项最多还能选 [max] 份 */
class GroupItemStockInvalid(
    context: Context,
    orderProduct: OrderProduct,
    val orderGroupItem: OrderGroupItem,
    val max: Int
) : GroupInfoInvalid() {
    override val message: String = context.getString(
        R.string.sales_group_item_stock_limit_message,
        orderProduct.name,
        orderGroupItem.item.name,
        max
    )
}

/** 选项所在的规格组合（join item）库存不足，最多还能选 [max] 份 */
class GroupJoinItemStockInvalid(
    context: Context,
    orderProduct: OrderProduct,
    val joinItem: JoinItem,
    val max: Int
) : GroupInfoInvalid() {
    /**
     * The text names only the dish and the maximum, not the items of the join item.
     */
    override val message: String =
        context.getString(R.string.sales_group_join_item_stock_limit_message, orderProduct.name, max)
}
