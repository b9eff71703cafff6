/*
 * Builds the Api service on the shared Retrofit.
 */
package com.lorrara.android.cafeteria.iot.core.di

import com.lorrara.android.cafeteria.iot.core.repo.remote.Api
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal abstract class RemoteModule {
    companion object {
        /**
         * Not scoped, so each injection asks the factory to create a service again.
         */
        @Provides
        fun provideApi(factory: RemoteServiceFactory, retrofit: Retrofit): Api =
            factory.createRemoteService(Api::class.java, retrofit)
    }
}
