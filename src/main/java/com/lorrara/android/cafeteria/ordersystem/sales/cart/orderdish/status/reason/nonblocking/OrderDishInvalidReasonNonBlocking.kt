/*
 * Abstract base for the non-blocking reasons: it keeps the cart's order product and a highlight
 * colour, which falls back to DEFAULT_SPANNED_COLOR when null is passed. Subclasses supply a plain
 * message and a spanned one, wrapping their arguments with obtainColorSpan so they show in that
 * colour.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking

import android.text.Spanned
import androidx.annotation.ColorInt
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.DEFAULT_SPANNED_COLOR
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.OrderDishInvalidReason
import com.lorrara.android.cafeteria.utils.extension.text.obtainColorSpan as colorSpan

/**
 * 非阻断性原因：菜品信息（名称、价格）有变化，用户确认后即可按新信息下单
 */
abstract class OrderDishInvalidReasonNonBlocking(
    open val orderProduct: OrderProduct,
    spannedColorInt: Int? = null
) : OrderDishInvalidReason {

    /** Subclasses that take the colour as a constructor property override this. */
    @ColorInt
    open val spannedColorInt: Int = spannedColorInt ?: DEFAULT_SPANNED_COLOR

    abstract override val message: String

    /**
     * Subclasses build it from the same values as message, with the highlighted parts in
     * spannedColorInt.
     */
    abstract override val spannedMessageText: Spanned

    /** [text] 以 [spannedColorInt] 高亮，用于 obtainHtmlSpannedText 中的字符串参数 */
    fun obtainColorSpan(text: String): String = colorSpan(text, spannedColorInt)
}
