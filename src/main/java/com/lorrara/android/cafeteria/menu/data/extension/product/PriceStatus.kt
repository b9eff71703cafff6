package com.lorrara.android.cafeteria.menu.data.extension.product

import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice

/**
 * 价格状态
 * @param prices 最新的所有选项
 * @param isPriceUnique 价格是否不存在可选性
 * @param isPriceDisabled 价格状态是否脏了
 */
data class PriceStatus(
    val prices: List<AlternativePrice> = emptyList(),
    val isPriceUnique: Boolean = true,
    val isPriceDisabled: Boolean = false
)
