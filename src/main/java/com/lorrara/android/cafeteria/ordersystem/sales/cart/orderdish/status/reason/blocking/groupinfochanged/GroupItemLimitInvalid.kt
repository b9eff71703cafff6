/*
 * Builds the warning text for when the chosen quantity of one option item falls outside its
 * min/max constraint, and wraps it in a blocking reason. GroupItemLimitInvalid computes its
 * message once, at construction. It passes the product name, the option item's name and the
 * constraint to obtainGroupItemLimitChangedMessage. The string is fixed with the Context's
 * resources at that moment.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged

import android.content.Context
import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.constraint.isEnableLimit
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct

internal fun obtainGroupItemLimitChangedMessage(
    context: Context,
    dishName: String,
    groupName: String,
    minMaxConstraint: MinMaxConstraint,
): String {
    val min = minMaxConstraint.min
    val max = minMaxConstraint.max
    // A bound counts only when it is positive, so -1, 0 and negatives all leave that side open;
    // for example, min 0 and max 3 selects only the max-only wording with 3.
    val hasMin = min != -1 && min > 0
    val hasMax = max != -1 && max > 0

    // When isEnableLimit() is false, or no bound is positive, the result is an empty string rather
    // than null.
    return if (minMaxConstraint.isEnableLimit()) {
        when {
            hasMin && hasMax -> {
                // Equal bounds, such as min 2 and max 2, pick a wording with one number instead of
                // a range.
                if (min == max) {
                    context.getString(
                        R.string.sales_group_item_limit_with_min_max_same,
                        dishName,
                        groupName,
                        min
                    )
                } else {
                    context.getString(
                        R.string.sales_group_item_limit_with_min_max,
                        dishName,
                        groupName,
                        min,
                        max
                    )
                }
            }
            hasMin -> {
                context.getString(
                    R.string.sales_group_item_limit_message_with_min,
                    dishName,
                    groupName,
                    min
                )
            }
            hasMax -> {
                context.getString(
                    R.string.sales_group_item_limit_message_with_max,
                    dishName,
                    groupName,
                    max
                )
            }
            else -> ""
        }
    } else {
        ""
    }
}

/** 规格选项的数量不满足它的限制 [limit] */
class GroupItemLimitInvalid(
    context: Context,
    orderProduct: OrderProduct,
    val orderGroupItem: OrderGroupItem,
    val limit: MinMaxConstraint,
) : GroupInfoInvalid() {
    /**
     * Evaluated in the constructor, so the Context is used only here and is not stored.
     */
    override val message: String =
        obtainGroupItemLimitChangedMessage(context, orderProduct.name, orderGroupItem.item.name, limit)
}
