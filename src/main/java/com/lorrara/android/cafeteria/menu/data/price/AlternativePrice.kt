package com.lorrara.android.cafeteria.menu.data.price

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType

/**
 * 替代价格属性
 *
 */
data class AlternativePrice(
        val name: String = "原价",
        val price: Long,
        val type: PriceType = PriceType.OriginPrice
)
