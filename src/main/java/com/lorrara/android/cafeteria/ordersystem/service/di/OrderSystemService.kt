/*
 * Dagger component that builds the order system graph from instances the caller supplies and from
 * the four listed modules, and exposes the order, payment and order status query services. Callers
 * go through the companion invoke, which forwards its arguments to the generated factory. Every
 * binding marked @Singleton lives once per component instance, so each invoke call yields a
 * separate graph with its own Retrofit, Apollo client and services.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di

import android.app.Application
import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.ordersystem.service.di.module.DataStoreModule
import com.lorrara.android.cafeteria.ordersystem.service.di.module.ExportedServiceBindingModule
import com.lorrara.android.cafeteria.ordersystem.service.di.module.NetworkModule
import com.lorrara.android.cafeteria.ordersystem.service.di.module.PaymentServiceModule
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService
import com.lorrara.android.cafeteria.settingrecord.SettingRecord
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.user.UserService
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        NetworkModule::class,
        DataStoreModule::class,
        PaymentServiceModule::class,
        ExportedServiceBindingModule::class,
    ],
)
interface OrderSystemService {
    @Component.Factory
    interface Factory {
        /**
         * Each parameter is bound as an instance. The Boolean is unqualified, so any Boolean
         * injected in this graph receives this value. The String needs the graphQLServiceUrl name
         * to match what NetworkModule asks for.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance remoteServiceFactory: RemoteServiceFactory,
            @BindsInstance settingRecord: SettingRecord,
            @BindsInstance mcLogger: MCLogger,

            @BindsInstance extraInfo: OrderSystemServiceExtraInfo,
            @BindsInstance mcTrueTime: MCTrueTime,
            @BindsInstance userService: UserService,
            @BindsInstance isDebug: Boolean,

            @BindsInstance @Named("graphQLServiceUrl") graphQLServiceUrl: String,
            @BindsInstance i18NConfig: I18NConfig,
        ): OrderSystemService
    }

    val orderService: OrderService
    val paymentService: PaymentService
    /**
     * Exposed as a function rather than a property, but Dagger serves it from the same singleton
     * binding as any injected QueryOrderStatusService.
     */
    fun getQueryOrderStatusService(): QueryOrderStatusService

    companion object {

        /**
         * It is not declared operator, so it must be called as OrderSystemService.invoke. The
         * canUseFaceVerify argument is what gets bound as isDebug, and the I18NConfig default is
         * built fresh from the application on each call.
         */
        fun invoke(
            application: Application,
            remoteServiceFactory: RemoteServiceFactory,
            settingRecord: SettingRecord,
            mcLogger: MCLogger,

            extraInfo: OrderSystemServiceExtraInfo,
            mcTrueTime: MCTrueTime,
            userService: UserService,
            canUseFaceVerify: Boolean,

            graphQLServiceUrl: String = "https://fusion-merchant.example/graphql",
            i18NConfig: I18NConfig = I18NConfig(application),
        ): OrderSystemService = DaggerOrderSystemService.factory().create(
            context = application,
            remoteServiceFactory = remoteServiceFactory,
            settingRecord = settingRecord,
            mcLogger = mcLogger,

            extraInfo = extraInfo,
            mcTrueTime = mcTrueTime,
            userService = userService,
            isDebug = canUseFaceVerify,

            graphQLServiceUrl = graphQLServiceUrl,
            i18NConfig = i18NConfig,
        )

        const val DEV_DOMAIN = "order.sandbox.example"
        const val DOMAIN = "order.example"
    }
}
