/*
 * Provides the injected OrderService as a single shared instance that forwards each call to the
 * online implementation. Both methods pass their arguments through unchanged and return the
 * delegate's Result as is.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderServiceImpl @Inject constructor(
    onlineImpl: OrderServiceOnlineImpl
) : OrderService {
    /**
     * Because this field is typed as the interface, the forwarding methods depend only on
     * OrderService, and the delegate is fixed once at construction.
     */
    private val realOrderService: OrderService = onlineImpl

    override suspend fun placeOrder(
        dishList: List<OrderProduct>,
        orderType: OrderType,
        discount: Int
    ): Result<OrderData> {
        return realOrderService.placeOrder(dishList, orderType, discount)
    }

    override suspend fun cancelOrder(orderId: String): Result<Unit> {
        return realOrderService.cancelOrder(orderId)
    }
}
