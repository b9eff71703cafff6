package com.lorrara.android.cafeteria.ordersystem.service.order.mapper

import com.apollographql.apollo3.api.Optional
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductGroupInput
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductGroupItemInput
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderProductInput
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.WeightOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originUnitPrice

/**
 * 下单菜品 -> 下单请求：单价为原价，规格按所属规格组归组，称重菜品带上重量
 */
fun OrderProduct.toRequestOrderProduct(): OrderProductInput = OrderProductInput(
    productId = productID,
    restaurantId = restaurantInfo.restaurantSnowflakeId,
    planId = menuInfo.planId.toString(),
    menuCalendarId = menuInfo.menuCalendarId.toString(),
    count = count,
    weight = (this as? WeightOrderProduct)?.let { Optional.present(it.weight) } ?: Optional.Absent,
    price = originUnitPrice(),
    joinItemIds = joinItemList.map { it.id },
    groups = specs.groupBy { it.parentGroup.id }.map { (groupId, groupItems) ->
        OrderProductGroupInput(
            groupId = groupId,
            items = groupItems.map { OrderProductGroupItemInput(itemId = it.item.id, count = it.count) },
        )
    },
)
