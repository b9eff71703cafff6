/*
 * Represents a non-blocking notice that an option item already selected on a product has been
 * renamed. It holds a plain text and a color-highlighted text. The constructor checks that the old
 * item is among the product's selected specs. It then derives the dish name and the old item name
 * and formats both texts from them together with the new name.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking

import android.content.Context
import android.text.Spanned
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText

/**
 * 分组项名称变更提示
 */
class GroupItemNameChanged(
    context: Context,
    override val orderProduct: SpecificOrderProduct,
    val oldOrderGroupItem: OrderGroupItem,
    val newGroupItemName: String,
    override val spannedColorInt: Int,
) : OrderDishInvalidReasonNonBlocking(orderProduct = orderProduct) {

    init {
        // `in` relies on the collection's contains and thus on OrderGroupItem equality. A failed
        // check throws IllegalArgumentException before any text is built.
        require(oldOrderGroupItem in orderProduct.selectedSpecs) { "oldOrderGroupItem must be contained in orderDish.specs" }
    }

    /**
     * These properties must stay above message, because Kotlin runs initializers in declaration
     * order and a later one would still be null when read.
     */
    val dishName = orderProduct.name

    val oldGroupItemName = oldOrderGroupItem.item.name

    override val message: String = context.getString(
        R.string.sales_group_item_name_changed_message,
        dishName,
        oldGroupItemName,
        oldGroupItemName,
        newGroupItemName
    )

    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(
            R.string.sales_group_item_name_changed_spanned_message,
            obtainColorSpan(dishName),
            obtainColorSpan(oldGroupItemName),
            obtainColorSpan(oldGroupItemName),
            obtainColorSpan(newGroupItemName)
        )
    }
}
