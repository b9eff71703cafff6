package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status

import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.OrderDishInvalidReasonBlocking
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.OrderDishInvalidReasonNonBlocking
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.OrderDishInvalidReasonUnique
import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * Subclasses set either rawMessage text or a messageRes id. Omitted values stay "" and 0, and
 * remainTotal stays -1.
 */
sealed class CartOrderProductStatus private constructor(
    internal val rawMessage: String? = "",
    internal val messageRes: Int = 0,
    internal open val remainTotal: Int = -1
) {
    data class Normal(
        override val remainTotal: Int = -1,
        /** 确认相关信息 */
        val newProduct: Product? = null
    ) : CartOrderProductStatus(remainTotal = remainTotal)

    /**
     * The message depends on the project type. SmartTable uses sales_dish_message_changed, and
     * every other type uses the _modify variant.
     */
    data class Unavailable(
        val projectType: ProjectType,
        val invalidReason: OrderDishInvalidReasonUnique
    ) : CartOrderProductStatus(
        messageRes = when (projectType) {
            ProjectType.SmartTable -> R.string.sales_dish_message_changed
            else -> R.string.sales_dish_message_changed_modify
        }
    )

    /**
     * The message comes from the blocking reason's statusMessage text, not from a string resource.
     */
    data class Invalid(
        val invalidReason: OrderDishInvalidReasonBlocking,
        override val remainTotal: Int = -1
    ) : CartOrderProductStatus(rawMessage = invalidReason.statusMessage, remainTotal = remainTotal)

    /**
     * Like Normal, this passes no message, so rawMessage stays "" and messageRes stays 0.
     */
    data class ReachUpperLimit(
        val invalidReason: OrderDishInvalidReasonBlocking,
        /** 确认相关信息 */
        val newProduct: Product? = null,
        override val remainTotal: Int = -1
    ) : CartOrderProductStatus(remainTotal = remainTotal)

    /**
     * newProduct is required here, unlike in Normal and ReachUpperLimit.
     */
    data class NeedConfirm(
        val projectType: ProjectType,
        /** 确认相关信息 */
        val newProduct: Product,
        val invalidReasons: List<OrderDishInvalidReasonNonBlocking>,
        override val remainTotal: Int = -1
    ) : CartOrderProductStatus(
        messageRes = when (projectType) {
            ProjectType.SmartTable ->
                R.string.sales_dish_message_changed
            else -> R.string.sales_dish_message_changed_modify
        },
        remainTotal = remainTotal
    )
}
