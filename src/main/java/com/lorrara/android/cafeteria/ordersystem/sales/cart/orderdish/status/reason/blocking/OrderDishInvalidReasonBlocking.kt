/*
 * Base for reasons that block ordering until the user changes the dish. Subclasses supply message
 * and statusMessage. statusMessageRes chooses between a plain and a modify string resource by
 * project type.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking

import androidx.annotation.StringRes
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.OrderDishInvalidReason
import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * 阻断性原因：数量或规格不满足限制，修改后才能下单
 */
abstract class OrderDishInvalidReasonBlocking(
    open val orderProduct: OrderProduct
) : OrderDishInvalidReason {

    /** 购物车中商品下方的状态文案 */
    abstract val statusMessage: String

    /**
     * A getter that returns the plain message, so blocking reasons show no highlight unless a
     * subclass overrides it.
     */
    override val spannedMessageText: CharSequence
        get() = message
}

/**
 * SmartTable shows the plain status text; other projects add the request to modify.
 */
@StringRes
internal fun ProjectType.statusMessageRes(@StringRes plain: Int, @StringRes modify: Int): Int =
    if (this == ProjectType.SmartTable) plain else modify
