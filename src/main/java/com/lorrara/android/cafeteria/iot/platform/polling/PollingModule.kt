/*
 * Supplies the polling Api as a Retrofit service, created through the shared remote service
 * factory.
 */
package com.lorrara.android.cafeteria.iot.platform.polling

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal abstract class PollingModule {
    companion object {
        @Provides
        fun provideApi(factory: RemoteServiceFactory, retrofit: Retrofit): Api =
            factory.createRemoteService(Api::class.java, retrofit)
    }
}
