/*
 * Supplies the IoT core's shared infrastructure: the IO dispatcher, one Json configuration, a
 * supervisor scope on that dispatcher, and a Retrofit that decodes bodies with the same Json. The
 * device ID and certificate are read from the repository's init state, so they can be injected
 * only after device init has succeeded.
 */
package com.lorrara.android.cafeteria.iot.core.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lorrara.android.cafeteria.iot.core.repo.Repository
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

@Module
internal abstract class CoreModule {
    companion object {
        /**
         * Not scoped, but Dispatchers.IO is one shared object, so every scope built on it uses the
         * same thread pool.
         */
        @Provides
        fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

        @Provides
        @Singleton
        fun provideJson(): Json = generateDefaultConfigJson()

        /**
         * A failing child does not cancel the others.
         */
        @Provides
        @Singleton
        fun provideIotCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope =
            CoroutineScope(SupervisorJob() + dispatcher)

        /**
         * Request and response bodies go through the singleton Json, so they follow the same
         * configuration as the rest of the module.
         */
        @Provides
        @Singleton
        fun provideRetrofit(remoteServiceFactory: RemoteServiceFactory, json: Json): Retrofit =
            remoteServiceFactory.newRetrofit(
                converterFactories = listOf(json.asConverterFactory("application/json".toMediaType())),
            )

        /**
         * Not scoped, so each injection calls getInitRspDataOrThrow again: before init it throws
         * IllegalStateException, and after a later init it returns the new device ID.
         */
        @Provides
        fun provideDeviceIdentifier(repository: Repository): String = repository.getInitRspDataOrThrow().deviceID

        @Provides
        fun provideIotCertificate(repository: Repository): IotCert = repository.getInitRspDataOrThrow().cert
    }
}
