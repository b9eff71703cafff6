/*
 * Supplies an OrderQueryService by resolving a RemoteServiceFactory and passing it to
 * NetworkModule.INSTANCE.provideOrderQueryService. The provider is consulted on every get() call
 * and no result is stored, so repeated calls repeat both the lookup and the module call.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.mctmobile.datastore.service.OrderQueryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideOrderQueryServiceFactory implements Factory<OrderQueryService> {
  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  public NetworkModule_ProvideOrderQueryServiceFactory(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
  }

  @Override
  public OrderQueryService get() {
    // The RemoteServiceFactory is fetched at call time rather than captured when the factory is
    // built.
    return provideOrderQueryService(remoteServiceFactoryProvider.get());
  }

  public static NetworkModule_ProvideOrderQueryServiceFactory create(
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider; the sibling overload
    // takes a Dagger provider as is.
    return new NetworkModule_ProvideOrderQueryServiceFactory(Providers.asDaggerProvider(remoteServiceFactoryProvider));
  }

  public static NetworkModule_ProvideOrderQueryServiceFactory create(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    return new NetworkModule_ProvideOrderQueryServiceFactory(remoteServiceFactoryProvider);
  }

  public static OrderQueryService provideOrderQueryService(RemoteServiceFactory remoteServiceFactory) {
    // Static entry point for callers that already hold a RemoteServiceFactory; a null from the
    // module causes an exception instead of a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOrderQueryService(remoteServiceFactory));
  }
}
