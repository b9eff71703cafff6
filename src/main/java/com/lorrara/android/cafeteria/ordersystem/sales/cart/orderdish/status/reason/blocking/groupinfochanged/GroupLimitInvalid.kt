/*
 * Produces the warning text for when the number of selections in an option group no longer fits
 * the group's min/max constraint, and exposes it through the blocking reason GroupLimitInvalid.
 * Construction calls obtainGroupingLimitMessage once with the product, the group and the new
 * constraint. The resulting string is stored and the Context is not kept. Which wording is used
 * depends on which bounds are positive. The choice follows the same shape as the per-item limit
 * message but draws on the grouping string resources.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged

import android.content.Context
import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.constraint.isEnableLimit
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R

/**
 * 分组限量信息变更时的提示文案
 */
internal fun obtainGroupingLimitMessage(
    context: Context,
    orderProduct: OrderProduct,
    group: Group,
    newQuantityCondition: MinMaxConstraint,
): String {
    val productName = orderProduct.name
    val groupName = group.name

    // A disabled limit gives an empty string, and so does a constraint with no positive bound.
    return if (newQuantityCondition.isEnableLimit()) {
        val min = newQuantityCondition.min
        val max = newQuantityCondition.max
        // A side counts only when it is positive; for example, min -1 and max 5 leads to the
        // max-only wording with 5.
        val hasMin = min != -1 && min > 0
        val hasMax = max != -1 && max > 0

        when {
            newQuantityCondition.isEnableLimit() -> {
                when {
                    hasMin && hasMax -> {
                        // Both bounds equal, e.g. 3 and 3, uses the single-number wording with 3
                        // as its only count.
                        if (min == max) {
                            context.getString(
                                R.string.sales_grouping_limit_message_with_min_max_same,
                                productName,
                                groupName,
                                min
                            )
                        } else {
                            // The range wording takes its arguments in the order product name,
                            // group name, min, max.
                            context.getString(
                                R.string.sales_grouping_limit_message_with_min_max,
                                productName,
                                groupName,
                                min,
                                max
                            )
                        }
                    }
                    hasMin -> {
                        context.getString(
                            R.string.sales_grouping_limit_message_with_min,
                            productName,
                            groupName,
                            min
                        )
                    }
                    hasMax -> {
                        context.getString(
                            R.string.sales_grouping_limit_message_with_max,
                            productName,
                            groupName,
                            max
                        )
                    }
                    else -> ""
                }
            }
            else -> ""
        }
    } else {
        ""
    }
}

/** 规格分组中已选的数量不满足分组的限制 [limit] */
class GroupLimitInvalid(
    context: Context,
    orderProduct: OrderProduct,
    val group: Group,
    val limit: MinMaxConstraint,
) : GroupInfoInvalid() {
    /**
     * Built eagerly in the constructor, so later changes to the group or the constraint do not
     * update this text.
     */
    override val message: String = obtainGroupingLimitMessage(context, orderProduct, group, limit)
}
