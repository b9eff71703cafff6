/*
 * A non-blocking reason reporting that a dish was renamed. The plain message names the old and the
 * new name, and the spanned text passes both names through obtainColorSpan.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking

import android.content.Context
import android.text.Spanned
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText

/**
 * 菜品改名
 */
class DishNameChanged(
    context: Context,
    override val orderProduct: OrderProduct,
    val oldName: String,
    val newName: String,
    override val spannedColorInt: Int,
) : OrderDishInvalidReasonNonBlocking(orderProduct = orderProduct) {

    init {
        // Equal names would describe no change, so construction fails with
        // IllegalArgumentException.
        require(oldName != newName) { "oldName and newName must be different" }
    }

    override val message: String =
        context.getString(R.string.sales_dish_name_changed_message, oldName, newName)

    /**
     * Built from an HTML string resource whose placeholders receive the two names after
     * obtainColorSpan.
     */
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(
            R.string.sales_dish_name_changed_spanned_message,
            obtainColorSpan(oldName),
            obtainColorSpan(newName)
        )
    }
}
