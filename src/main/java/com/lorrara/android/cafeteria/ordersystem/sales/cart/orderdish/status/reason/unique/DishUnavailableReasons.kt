/*
 * Defines five blocking reasons that leave a cart dish unorderable, each built from a Context, the
 * order product and a highlight colour. Each reason resolves its strings once, while the object is
 * built. The message property fills the plain string resource with the raw names. The
 * spannedMessageText property fills the spanned resource with the same names wrapped by
 * obtainColorSpan, then turns the result into Spanned through obtainHtmlSpannedText. The two spec
 * reasons also keep the removed group or selected spec, so callers can read it.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique

import android.content.Context
import android.text.Spanned
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText

/** 菜品已不在菜单中 */
class DishRemoved(context: Context, orderProduct: OrderProduct, spannedColorInt: Int) :
    OrderDishInvalidReasonUnique(orderProduct, spannedColorInt) {
    /**
     * A stored property initializer, so the string is read from the context only once per reason
     * object.
     */
    override val message: String =
        context.getString(R.string.sales_dish_removed_message, orderProduct.name)
    /**
     * obtainColorSpan comes from the base class and uses the colour given to this constructor;
     * each name is wrapped before it goes into the resource string.
     */
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(R.string.sales_dish_removed_spanned_message, obtainColorSpan(orderProduct.name))
    }
}

/** 菜品已售罄 */
class DishSoldOut(context: Context, orderProduct: OrderProduct, spannedColorInt: Int) :
    OrderDishInvalidReasonUnique(orderProduct, spannedColorInt) {
    override val message: String =
        context.getString(R.string.sales_dish_sold_out_message, orderProduct.name)
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(R.string.sales_dish_sold_out_spanned_message, obtainColorSpan(orderProduct.name))
    }
}

/** 菜品的计量方式变了（称重与按份互换），购物车中的这一项已无法对应 */
class DishUnknown(context: Context, orderProduct: OrderProduct, spannedColorInt: Int) :
    OrderDishInvalidReasonUnique(orderProduct, spannedColorInt) {
    override val message: String =
        context.getString(R.string.sales_dish_unknown_message, orderProduct.name)
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(R.string.sales_dish_unknown_spanned_message, obtainColorSpan(orderProduct.name))
    }
}

/** 已选规格所在的分组已被移除 */
class DishGroupingRemoved(
    context: Context,
    orderProduct: OrderProduct,
    val group: Group,
    spannedColorInt: Int
) : OrderDishInvalidReasonUnique(orderProduct, spannedColorInt) {
    /**
     * Passes the dish name first and the group name second; the spanned version below keeps the
     * same order.
     */
    override val message: String =
        context.getString(R.string.sales_dish_grouping_removed_message, orderProduct.name, group.name)
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(
            R.string.sales_dish_grouping_removed_spanned_message,
            obtainColorSpan(orderProduct.name),
            obtainColorSpan(group.name)
        )
    }
}

/** 已选的规格选项已下架 */
class DishOrderGroupItemRemoved(
    context: Context,
    orderProduct: OrderProduct,
    val orderGroupItem: OrderGroupItem,
    spannedColorInt: Int
) : OrderDishInvalidReasonUnique(orderProduct, spannedColorInt) {
    /**
     * The spec is named by its item's name, not by the group it belongs to.
     */
    override val message: String = context.getString(
        R.string.sales_dish_order_group_item_removed_message,
        orderProduct.name,
        orderGroupItem.item.name
    )
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        context.getString(
            R.string.sales_dish_order_group_item_removed_spanned_message,
            obtainColorSpan(orderProduct.name),
            obtainColorSpan(orderGroupItem.item.name)
        )
    }
}
