/*
 * Supplies the polling Api by resolving a RemoteServiceFactory and a Retrofit from its providers
 * and passing both to PollingModule.Companion.provideApi. Nothing is cached, so each get()
 * resolves both inputs and calls provideApi again.
 */
package com.lorrara.android.cafeteria.iot.platform.polling;

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class PollingModule_Companion_ProvideApiFactory implements Factory<Api> {
  private final Provider<RemoteServiceFactory> factoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PollingModule_Companion_ProvideApiFactory(Provider<RemoteServiceFactory> factoryProvider,
      Provider<Retrofit> retrofitProvider) {
    this.factoryProvider = factoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideApi(factoryProvider.get(), retrofitProvider.get());
  }

  /**
   * Overload for javax.inject.Provider inputs, adapted with Providers.asDaggerProvider.
   */
  public static PollingModule_Companion_ProvideApiFactory create(
      javax.inject.Provider<RemoteServiceFactory> factoryProvider,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new PollingModule_Companion_ProvideApiFactory(Providers.asDaggerProvider(factoryProvider), Providers.asDaggerProvider(retrofitProvider));
  }

  /**
   * Stores dagger.internal.Provider inputs unchanged; the polling component's fields use this
   * type.
   */
  public static PollingModule_Companion_ProvideApiFactory create(
      Provider<RemoteServiceFactory> factoryProvider, Provider<Retrofit> retrofitProvider) {
    return new PollingModule_Companion_ProvideApiFactory(factoryProvider, retrofitProvider);
  }

  public static Api provideApi(RemoteServiceFactory factory, Retrofit retrofit) {
    // checkNotNullFromProvides throws if provideApi returns null, so callers of get() never
    // receive a null Api.
    return Preconditions.checkNotNullFromProvides(PollingModule.Companion.provideApi(factory, retrofit));
  }
}
