/*
 * Dagger module mapping each exported service interface to its implementation class. Since @Binds
 * only aliases, Dagger must be able to build each implementation elsewhere in the graph. The
 * @Singleton scope on each binding makes every request for an interface share one implementation
 * instance per component.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module

import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderServiceImpl
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentServiceImpl
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService
import com.lorrara.android.cafeteria.ordersystem.service.payment.querystatus.QueryOrderStatusServiceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface ExportedServiceBindingModule {
    @Binds
    @Singleton
    fun bindOrderService(impl: OrderServiceImpl): OrderService

    @Binds
    @Singleton
    fun bindPaymentService(impl: PaymentServiceImpl): PaymentService

    @Binds
    @Singleton
    fun bindQueryOrderStatusService(impl: QueryOrderStatusServiceImpl): QueryOrderStatusService
}
