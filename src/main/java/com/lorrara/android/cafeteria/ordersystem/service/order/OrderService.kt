/*
 * Defines the suspend contract for placing and cancelling orders. Each call returns a Kotlin
 * Result, so success or failure reaches the caller as a value rather than as separate paths.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData

interface OrderService {

    /**
     * 下单
     */
    suspend fun placeOrder(
        dishList: List<OrderProduct>,
        orderType: OrderType,
        discount: Int
    ): Result<OrderData>

    /**
     * 取消订单
     */
    suspend fun cancelOrder(
        orderId: String
    ): Result<Unit>
}
