/*
 * Supplies DeviceIdProvider instances to Dagger and gives each one a Lazy wrapper around the
 * IotService provider, so the service is not resolved until first use.
 */
package com.lorrara.mctmobile;

import com.lorrara.android.cafeteria.iot.core.IotService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceIdProvider_Factory implements Factory<DeviceIdProvider> {
  private final Provider<IotService> iotServiceLazyProvider;

  public DeviceIdProvider_Factory(Provider<IotService> iotServiceLazyProvider) {
    this.iotServiceLazyProvider = iotServiceLazyProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // DoubleCheck.lazy memoizes: the first get on the Lazy calls the provider once, and later
    // calls return that same IotService. Each call here builds a new DeviceIdProvider with its own
    // Lazy.
    return newInstance(DoubleCheck.lazy(iotServiceLazyProvider));
  }

  /**
   * Adapts a javax.inject.Provider to Dagger's Provider type, then delegates to the constructor.
   */
  public static DeviceIdProvider_Factory create(
      javax.inject.Provider<IotService> iotServiceLazyProvider) {
    return new DeviceIdProvider_Factory(Providers.asDaggerProvider(iotServiceLazyProvider));
  }

  public static DeviceIdProvider_Factory create(Provider<IotService> iotServiceLazyProvider) {
    return new DeviceIdProvider_Factory(iotServiceLazyProvider);
  }

  public static DeviceIdProvider newInstance(Lazy<IotService> iotServiceLazy) {
    return new DeviceIdProvider(iotServiceLazy);
  }
}
