/*
 * Supplies InitDeviceRepositories on demand: get() resolves an IotService from its provider and
 * passes it to newInstance, which calls the repository constructor.
 */
package com.lorrara.mctmobile.datastore.repositories;

import com.lorrara.android.cafeteria.iot.core.IotService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InitDeviceRepositories_Factory implements Factory<InitDeviceRepositories> {
  private final Provider<IotService> iotServiceProvider;

  public InitDeviceRepositories_Factory(Provider<IotService> iotServiceProvider) {
    this.iotServiceProvider = iotServiceProvider;
  }

  @Override
  public InitDeviceRepositories get() {
    return newInstance(iotServiceProvider.get());
  }

  public static InitDeviceRepositories_Factory create(
      javax.inject.Provider<IotService> iotServiceProvider) {
    // Wraps the javax.inject provider so it fits the Dagger Provider field; the other overload
    // takes a Dagger provider directly.
    return new InitDeviceRepositories_Factory(Providers.asDaggerProvider(iotServiceProvider));
  }

  public static InitDeviceRepositories_Factory create(Provider<IotService> iotServiceProvider) {
    return new InitDeviceRepositories_Factory(iotServiceProvider);
  }

  /**
   * This method is static and needs no provider, so the repository can be built from a ready
   * IotService without a factory instance.
   */
  public static InitDeviceRepositories newInstance(IotService iotService) {
    return new InitDeviceRepositories(iotService);
  }
}
