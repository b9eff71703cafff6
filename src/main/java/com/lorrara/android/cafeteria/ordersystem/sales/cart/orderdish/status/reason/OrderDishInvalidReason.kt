package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason

/**
 * 高亮文字的默认颜色（#FBA500）
 */
const val DEFAULT_SPANNED_COLOR: Int = 0xFFFBA500.toInt()

/**
 * 商品不能按原样下单或加购的原因
 */
interface OrderDishInvalidReason {
    /** 纯文本的提示文案 */
    val message: String

    /** 展示用的提示文案，可带颜色高亮 */
    val spannedMessageText: CharSequence
}
