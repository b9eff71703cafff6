/*
 * Chooses whether the cart applies a whole-order discount: either none, or price mode with a
 * percentage.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

/**
 * 整单折扣配置
 */
sealed class CartDiscountConfig {

    /** 不打折，菜品按各自的价格计算 */
    data object None : CartDiscountConfig()

    /**
     * 按金额点餐的整单折扣：每个手动定价的菜品按 [discount]（百分比，85 即 8.5 折，
     * -1 为不打折）由其原始价格重新计算
     */
    data class PriceMode(val discount: Int) : CartDiscountConfig()

    /**
     * default() gives None, so no discount is applied. priceModeDiscountConfig wraps the
     * percentage in PriceMode.
     */
    companion object {
        fun default(): CartDiscountConfig = None

        fun priceModeDiscountConfig(discount: Int): CartDiscountConfig = PriceMode(discount)
    }
}
