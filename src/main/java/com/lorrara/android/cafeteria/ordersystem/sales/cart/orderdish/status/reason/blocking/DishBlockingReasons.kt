/*
 * Defines reasons that stop a dish from being ordered as it is: low stock, a per-order limit on
 * the dish or its join item, an incomplete spec choice, and an invalid spec group. Each reason
 * resolves its texts once in the constructor. message names the dish and the limit, and
 * statusMessage uses statusMessageRes to pick the plain or the modify wording by project type.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking

import android.content.Context
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid
import com.lorrara.android.cafeteria.projecttype.ProjectType

/** 库存不足：最多还能点 [limit] 份 */
class DishInsufficientStock(
    context: Context,
    projectType: ProjectType,
    orderProduct: OrderProduct,
    val limit: Int
) : OrderDishInvalidReasonBlocking(orderProduct) {
    /**
     * Formatted once at construction with the dish name and the remaining limit. The text does not
     * change after the reason is created.
     */
    override val message: String =
        context.getString(R.string.sales_dish_insufficient_stock_message, orderProduct.name, limit)
    /**
     * SmartTable gets the plain status wording and other project types get the modify wording. The
     * limit fills the placeholder in both.
     */
    override val statusMessage: String = context.getString(
        projectType.statusMessageRes(
            R.string.sales_dish_insufficient_stock_status_message,
            R.string.sales_dish_insufficient_stock_status_message_modify
        ),
        limit
    )
}

/** 菜品每单限购 [limit] 份 */
class ProductLimit(
    context: Context,
    projectType: ProjectType,
    orderProduct: OrderProduct,
    val limit: Int
) : OrderDishInvalidReasonBlocking(orderProduct) {
    override val message: String =
        context.getString(R.string.sales_dish_limit_message, orderProduct.name, limit)
    override val statusMessage: String = context.getString(
        projectType.statusMessageRes(
            R.string.sales_dish_limit_status_message,
            R.string.sales_dish_limit_status_message_modify
        ),
        limit
    )
}

/** 所选规格组合（join item）每单限购 [limit] 份 */
class ProductJoinItemLimit(
    context: Context,
    projectType: ProjectType,
    orderProduct: OrderProduct,
    val limit: Int
) : OrderDishInvalidReasonBlocking(orderProduct) {
    /**
     * Uses the same strings as ProductLimit, so the texts do not tell a join item limit from a
     * dish limit. Only the class does.
     */
    override val message: String =
        context.getString(R.string.sales_dish_limit_message, orderProduct.name, limit)
    override val statusMessage: String = context.getString(
        projectType.statusMessageRes(
            R.string.sales_dish_limit_status_message,
            R.string.sales_dish_limit_status_message_modify
        ),
        limit
    )
}

/** 已选规格不能确定一个可售的规格组合 */
class ProductSkuIncomplete(
    context: Context,
    orderProduct: OrderProduct
) : OrderDishInvalidReasonBlocking(orderProduct) {
    /**
     * No limit or project type is involved, so the list message and the status line are the same
     * text.
     */
    override val message: String = context.getString(R.string.sales_dish_sku_incomplete)
    override val statusMessage: String = message
}

/** 规格分组的限制或库存不满足，原因见 [reason] */
class DishGroupingInfoInvalid(
    context: Context,
    projectType: ProjectType,
    orderProduct: OrderProduct,
    val reason: GroupInfoInvalid
) : OrderDishInvalidReasonBlocking(orderProduct) {
    /**
     * The detail comes from the GroupInfoInvalid subclass. The status line is a general
     * group-changed text without arguments.
     */
    override val message: String = reason.message
    override val statusMessage: String = context.getString(
        projectType.statusMessageRes(
            R.string.sales_group_item_info_change_blocking,
            R.string.sales_group_item_info_change_blocking_modify
        )
    )
}
