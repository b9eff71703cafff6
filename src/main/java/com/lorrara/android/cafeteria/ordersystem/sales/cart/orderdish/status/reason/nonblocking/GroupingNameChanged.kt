/*
 * Describes a non-blocking problem for an order product whose selected spec belongs to a renamed
 * group, checking that link when constructed and building a plain message and an HTML-spanned
 * message from the dish name, the old group name and the new one.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking

import android.content.Context
import android.text.Spanned

import androidx.annotation.ColorInt

import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText

internal class GroupingNameChanged(
    context: Context,
    override val orderProduct: SpecificOrderProduct,
    val oldOrderGrouping: Group,
    val newGroupName: String,
    @ColorInt override val spannedColorInt: Int
) : OrderDishInvalidReasonNonBlocking(orderProduct, null) {

    init {
        // Construction throws IllegalArgumentException unless at least one selected spec has a
        // parent group whose id equals oldOrderGrouping's id. Groups are matched by id, not by
        // name.
        val isValid = orderProduct.selectedSpecs.any { it.parentGroup.id == oldOrderGrouping.id }
        require(isValid) { "oldOrderGrouping must be contained in orderDish.specs' parents" }
    }

    /**
     * Kotlin runs initializers in source order, so the check above runs before these names and
     * messages are built.
     */
    val dishName: String = orderProduct.name
    val oldGroupingName: String = oldOrderGrouping.name

    /**
     * Four format arguments are passed in this order, with the old grouping name appearing twice.
     */
    override val message: String = context.getString(
        R.string.sales_grouping_name_changed_message,
        dishName,
        oldGroupingName,
        oldGroupingName,
        newGroupName
    )
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(
            R.string.sales_grouping_name_changed_spanned_message,
            obtainColorSpan(dishName),
            obtainColorSpan(oldGroupingName),
            obtainColorSpan(oldGroupingName),
            obtainColorSpan(newGroupName)
        )
    }

}
