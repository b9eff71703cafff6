/*
 * Creates the Retrofit instance from a RemoteServiceFactory and a kotlinx Json, each fetched from
 * its provider at get() time and passed to CoreModule.Companion.provideRetrofit. The factory holds
 * no state beyond the two providers, so repeated get() calls reach the module again unless a
 * caching provider wraps the factory. The static provideRetrofit lets callers that already hold
 * both arguments skip the providers, and it rejects a null result with a NullPointerException.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_Companion_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<Json> jsonProvider;

  public CoreModule_Companion_ProvideRetrofitFactory(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider, Provider<Json> jsonProvider) {
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(remoteServiceFactoryProvider.get(), jsonProvider.get());
  }

  // Both javax.inject providers are adapted one by one with Providers.asDaggerProvider. The other
  // overload is for callers whose two providers are already Dagger providers.
  public static CoreModule_Companion_ProvideRetrofitFactory create(
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<Json> jsonProvider) {
    return new CoreModule_Companion_ProvideRetrofitFactory(Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(jsonProvider));
  }

  public static CoreModule_Companion_ProvideRetrofitFactory create(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider, Provider<Json> jsonProvider) {
    return new CoreModule_Companion_ProvideRetrofitFactory(remoteServiceFactoryProvider, jsonProvider);
  }

  public static Retrofit provideRetrofit(RemoteServiceFactory remoteServiceFactory, Json json) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideRetrofit(remoteServiceFactory, json));
  }
}
