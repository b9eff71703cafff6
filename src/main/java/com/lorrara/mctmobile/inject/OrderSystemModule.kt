/*
 * Builds one OrderSystemService from shared singletons: the remote service factory, settings,
 * logger, time source and user service. It then exposes that service's order and payment parts as
 * their own injectable singletons, so callers can depend on OrderService or PaymentService
 * directly. Face verification is enabled only on builds that are not product releases.
 */
package com.lorrara.mctmobile.inject

import android.app.Application
import android.content.Context
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemService
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemServiceExtraInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.mctmobile.common.isProductRelease
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object OrderSystemModule {

    /**
     * The cast expects the injected application context to be the Application instance itself.
     */
    @Singleton
    @Provides
    fun provideComponent(
        @ApplicationContext context: Context,
        remoteServiceFactory: RemoteServiceFactory,
        settingRecord: SettingRecord,
        mcLogger: MCLogger,
        mcTrueTime: MCTrueTime,
        userService: UserService,
    ): OrderSystemService = OrderSystemService.invoke(
        application = context as Application,
        remoteServiceFactory = remoteServiceFactory,
        settingRecord = settingRecord,
        mcLogger = mcLogger,
        extraInfo = OrderSystemServiceExtraInfo(ProjectType.MctMobile) {

        },
        mcTrueTime = mcTrueTime,
        userService = userService,
        canUseFaceVerify = !isProductRelease(),
    )

    /**
     * This returns the orderService property of the singleton OrderSystemService, and the result
     * is cached under Singleton scope.
     */
    @Singleton
    @Provides
    fun provideOrderService(orderSystemService: OrderSystemService): OrderService =
        orderSystemService.orderService

    /**
     * Like provideOrderService, this reads its value from the shared OrderSystemService rather
     * than building a separate payment service.
     */
    @Singleton
    @Provides
    fun providePaymentService(orderSystemService: OrderSystemService): PaymentService =
        orderSystemService.paymentService
}
