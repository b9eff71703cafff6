/*
 * Holds a non-blocking reason raised when a dish's price differs from its earlier price. It
 * carries a plain message and a color-highlighted Spanned version. Both texts are built in the
 * constructor from the dish name and the old and new prices, each formatted by asPriceText.
 * priceType chooses between member-price wording and normal-price wording. The spanned version
 * passes each variable part through obtainColorSpan, and spannedColorInt is supplied by the
 * caller.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking

import android.content.Context
import android.text.Spanned
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText

/**
 * [OrderProduct] 的价格发生变更
 *
 * 具体变更类型根据 [priceType]
 *
 * 层级：商品级别
 */
class DishPriceChanged(
    context: Context,
    override val orderProduct: OrderProduct,
    val dishName: String,
    val oldPrice: Long,
    val newPrice: Long,
    val priceType: PriceType,
    override val spannedColorInt: Int,
) : OrderDishInvalidReasonNonBlocking(orderProduct = orderProduct) {
    /**
     * Equal prices throw IllegalArgumentException, so callers must compare first; for example,
     * 1200 and 1200 fails while 1200 and 1000 passes. Because this block comes before message, a
     * rejected instance builds no text.
     */
    init {
        require(oldPrice != newPrice) { "oldPriceInfo and newPriceInfo must be different" }
    }

    /**
     * obtainMessage reads only constructor properties, which are already set when this initializer
     * runs.
     */
    override val message: String = obtainMessage(context)

    /**
     * 带颜色高亮的提示文案
     */
    override val spannedMessageText: Spanned = obtainHtmlSpannedText {
        // Only LorraraVIPPrice and OriginPrice have wording. Any other PriceType gives empty text,
        // both here and in message.
        when (priceType) {
            PriceType.LorraraVIPPrice -> context.getString(
                R.string.sales_dish_member_price_changed_spanned_message,
                obtainColorSpan(dishName),
                obtainColorSpan(oldPrice.asPriceText()),
                obtainColorSpan(newPrice.asPriceText())
            )
            PriceType.OriginPrice -> context.getString(
                R.string.sales_dish_normal_price_changed_spanned_message,
                obtainColorSpan(dishName),
                obtainColorSpan(oldPrice.asPriceText()),
                obtainColorSpan(newPrice.asPriceText())
            )
            else -> ""
        }
    }

    /**
     * The branches match the spanned version, with the same string choice and the same argument
     * order of name, old price and new price. Keeping the two when blocks aligned makes message
     * and spannedMessageText describe the same change.
     */
    private fun obtainMessage(context: Context): String {
        return when (priceType) {
            PriceType.LorraraVIPPrice -> context.getString(
                R.string.sales_dish_member_price_changed_message,
                dishName,
                oldPrice.asPriceText(),
                newPrice.asPriceText()
            )
            PriceType.OriginPrice -> context.getString(
                R.string.sales_dish_normal_price_changed_message,
                dishName,
                oldPrice.asPriceText(),
                newPrice.asPriceText()
            )
            else -> ""
        }
    }
}
