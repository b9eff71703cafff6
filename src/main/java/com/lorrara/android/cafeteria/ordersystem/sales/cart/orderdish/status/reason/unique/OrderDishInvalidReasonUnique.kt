/*
 * Abstract base for blocking reasons that can only end with the dish being removed. It holds the
 * order product and a highlight colour and gives subclasses obtainColorSpan to wrap names in that
 * colour. Unlike the non-blocking base, the colour must always be given.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique

import android.text.Spanned
import androidx.annotation.ColorInt
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.OrderDishInvalidReason
import com.lorrara.android.cafeteria.utils.extension.text.obtainColorSpan as colorSpan

/**
 * 唯一性原因：菜品在新菜单中已不可售（下架、售罄、信息变化、规格被移除），只能从购物车中去掉
 */
abstract class OrderDishInvalidReasonUnique(
    open val orderProduct: OrderProduct,
    @ColorInt val spannedColorInt: Int
) : OrderDishInvalidReason {

    abstract override val spannedMessageText: Spanned

    /** [text] 以 [spannedColorInt] 高亮，用于 obtainHtmlSpannedText 中的字符串参数 */
    fun obtainColorSpan(text: String): String = colorSpan(text, spannedColorInt)
}
