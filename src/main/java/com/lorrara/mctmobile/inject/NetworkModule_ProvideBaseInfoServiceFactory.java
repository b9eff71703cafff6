/*
 * Supplies a BaseInfoService by pulling a RemoteServiceFactory from its provider and passing it to
 * NetworkModule.INSTANCE.provideBaseInfoService. Nothing is cached here: every get() fetches the
 * RemoteServiceFactory anew and makes a fresh module call.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.mctmobile.datastore.service.BaseInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideBaseInfoServiceFactory implements Factory<BaseInfoService> {
  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  public NetworkModule_ProvideBaseInfoServiceFactory(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
  }

  @Override
  public BaseInfoService get() {
    // The dependency is resolved at call time, not when the factory is constructed.
    return provideBaseInfoService(remoteServiceFactoryProvider.get());
  }

  public static NetworkModule_ProvideBaseInfoServiceFactory create(
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider, while the other overload
    // stores a Dagger provider unchanged.
    return new NetworkModule_ProvideBaseInfoServiceFactory(Providers.asDaggerProvider(remoteServiceFactoryProvider));
  }

  public static NetworkModule_ProvideBaseInfoServiceFactory create(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    return new NetworkModule_ProvideBaseInfoServiceFactory(remoteServiceFactoryProvider);
  }

  public static BaseInfoService provideBaseInfoService(RemoteServiceFactory remoteServiceFactory) {
    // Static, so it can be called without a factory instance; it throws instead of returning if
    // the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseInfoService(remoteServiceFactory));
  }
}
