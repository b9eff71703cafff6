/*
 * Dagger module providing the networking clients, each built through the supplied
 * RemoteServiceFactory and cached once per component: a shared Json configuration, a Retrofit that
 * uses it, and an Apollo GraphQL client.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module

import com.apollographql.apollo3.ApolloClient
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory
import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.generateDefaultConfigJson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun provideJson(): Json = generateDefaultConfigJson()

    @Singleton
    @Provides
    fun provideRetrofit(
        remoteServiceFactory: RemoteServiceFactory,
        json: Json,
    ): Retrofit = remoteServiceFactory.newRetrofit(
        converterFactories = listOf(
            "application/json".toMediaType().run {
                // Inside run, this is the application/json media type, so Retrofit converts bodies
                // of that type with the shared Json instance.
                json.asConverterFactory(this)
            },
        ),
    )

    /**
     * The url comes from the Named instance bound in the component factory.
     */
    @Singleton
    @Provides
    fun provideApollo(
        remoteServiceFactory: RemoteServiceFactory,
        @Named("graphQLServiceUrl") graphQLServiceUrl: String,
    ): ApolloClient = remoteServiceFactory.obtainApolloClient(graphQLServiceUrl = graphQLServiceUrl)
}
