package com.lorrara.android.cafeteria.menu.data.price

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType

/**
 * 计量信息
 *
 */
data class MeasureInfo(
        val kind: MeasureType = MeasureType.Quantity,
        val unit: Int = 1
)
