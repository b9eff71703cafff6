/*
 * Holds a non-blocking notice that the price of one selected option item within a dish has
 * changed. Equal prices are rejected first. Next, the dish name, the item name and both formatted
 * prices are computed as public properties. message and spannedMessageText are then built from
 * them, with priceType picking normal-price or member-price wording.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking

import android.content.Context
import android.text.Spanned
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText

/**
 * 分组项 price 变更 -> 提示
 *
 * 具体变更类型根据 [priceType]
 *
 * 层级：分组项级别
 */
class GroupItemPriceChange(
    context: Context,
    override val orderProduct: OrderProduct,
    val orderGroupItem: OrderGroupItem,
    val oldPrice: Long,
    val newPrice: Long,
    val priceType: PriceType,
    override val spannedColorInt: Int,
) : OrderDishInvalidReasonNonBlocking(orderProduct = orderProduct) {

    init {
        // Equal prices, e.g. 500 and 500, throw IllegalArgumentException before any property below
        // is computed.
        require(oldPrice != newPrice) { "old price info and new price info must be different" }
    }

    /**
     * Declared before message because initializers run in declaration order. obtainMessage, called
     * by the message initializer, reads these four properties, which would still be null if moved
     * below it.
     */
    val dishName = orderProduct.name

    val groupItemName = orderGroupItem.item.name

    /**
     * Each price is formatted once and reused by both texts, so they show identical price strings.
     */
    val oldPriceText = oldPrice.asPriceText()

    val newPriceText = newPrice.asPriceText()

    override val message: String = obtainMessage(context)

    /** 带颜色高亮的提示文案 */
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        // Only OriginPrice and LorraraVIPPrice have wording. Any other PriceType gives empty text,
        // both here and in message.
        when (priceType) {
            PriceType.OriginPrice -> context.getString(
                R.string.sales_group_item_normal_price_changed_spanned_message,
                obtainColorSpan(dishName),
                obtainColorSpan(groupItemName),
                obtainColorSpan(oldPriceText),
                obtainColorSpan(newPriceText)
            )
            PriceType.LorraraVIPPrice -> context.getString(
                R.string.sales_group_item_member_price_changed_spanned_message,
                obtainColorSpan(dishName),
                obtainColorSpan(groupItemName),
                obtainColorSpan(oldPriceText),
                obtainColorSpan(newPriceText)
            )
            else -> ""
        }
    }

    /**
     * Uses the same four values in the same order as the spanned text, namely dish name, item
     * name, old price and new price. Any other PriceType yields an empty message.
     */
    private fun obtainMessage(context: Context): String {
        return when (priceType) {
            PriceType.OriginPrice -> context.getString(
                R.string.sales_group_item_normal_price_changed_message,
                dishName,
                groupItemName,
                oldPriceText,
                newPriceText
            )
            PriceType.LorraraVIPPrice -> context.getString(
                R.string.sales_group_item_member_price_changed_message,
                dishName,
                groupItemName,
                oldPriceText,
                newPriceText
            )
            else -> ""
        }
    }
}
