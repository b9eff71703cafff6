package com.lorrara.android.cafeteria.ordersystem.service.di.module;

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a Retrofit through NetworkModule.provideRetrofit from a
 * RemoteServiceFactory and a kotlinx.serialization Json, each taken from its own provider. get()
 * reads both providers on every call and hands the values to the static provideRetrofit. The
 * create overloads build the factory from either javax.inject or Dagger providers.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<Json> jsonProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Json argument comes from whatever binding fills jsonProvider, so swapping that binding
    // changes how this Retrofit serializes.
    return provideRetrofit(module, remoteServiceFactoryProvider.get(), jsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(jsonProvider));
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider, Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, remoteServiceFactoryProvider, jsonProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
      RemoteServiceFactory remoteServiceFactory, Json json) {
    // A null Retrofit from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(remoteServiceFactory, json));
  }
}
