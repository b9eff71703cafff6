/*
 * Dagger module creating the OldPaymentApi service from the graph's shared Retrofit through the
 * RemoteServiceFactory. It is declared as an object, so Dagger calls the provider without
 * constructing a module instance.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object PaymentServiceModule {
    @Singleton
    @Provides
    fun provideOldPaymentApi(
        retrofit: Retrofit,
        remoteServiceFactory: RemoteServiceFactory,
    ): OldPaymentApi = remoteServiceFactory.createRemoteService(OldPaymentApi::class.java, retrofit)
}
