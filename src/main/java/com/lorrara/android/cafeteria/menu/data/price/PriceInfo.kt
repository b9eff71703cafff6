package com.lorrara.android.cafeteria.menu.data.price

/**
 * 价格信息
 *
 */
data class PriceInfo(
        /** 可能存在多个替代价格 */
        val alternativePrices: List<AlternativePrice> = listOf()
)
