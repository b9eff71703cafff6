/*
 * Builds the remote Api by combining a RemoteServiceFactory with a Retrofit instance through
 * RemoteModule.Companion.provideApi. The get method fetches the factory first and the Retrofit
 * second, matching the module method's parameter order, and the static provideApi refuses a null
 * Api. Both create overloads end in the same constructor; the javax.inject one first wraps its
 * arguments with Providers.asDaggerProvider.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import com.lorrara.android.cafeteria.iot.core.repo.remote.Api;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class RemoteModule_Companion_ProvideApiFactory implements Factory<Api> {
  private final Provider<RemoteServiceFactory> factoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_Companion_ProvideApiFactory(Provider<RemoteServiceFactory> factoryProvider,
      Provider<Retrofit> retrofitProvider) {
    this.factoryProvider = factoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Both providers are queried on every call, so a new Api is requested each time unless the
    // surrounding graph scopes this binding.
    return provideApi(factoryProvider.get(), retrofitProvider.get());
  }

  public static RemoteModule_Companion_ProvideApiFactory create(
      javax.inject.Provider<RemoteServiceFactory> factoryProvider,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_Companion_ProvideApiFactory(Providers.asDaggerProvider(factoryProvider), Providers.asDaggerProvider(retrofitProvider));
  }

  public static RemoteModule_Companion_ProvideApiFactory create(
      Provider<RemoteServiceFactory> factoryProvider, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_Companion_ProvideApiFactory(factoryProvider, retrofitProvider);
  }

  public static Api provideApi(RemoteServiceFactory factory, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideApi(factory, retrofit));
  }
}
