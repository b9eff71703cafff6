/*
 * Creates GetDeviceUuid objects for Dagger, each taking the DeviceIdProvider that a stored
 * provider returns when get() is called.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetDeviceUuid_Factory implements Factory<GetDeviceUuid> {
  // Despite its name, this field holds the Dagger provider wrapping a DeviceIdProvider, not a
  // DeviceIdProvider itself; get() unwraps it.
  private final Provider<DeviceIdProvider> deviceIdProvider;

  public GetDeviceUuid_Factory(Provider<DeviceIdProvider> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public GetDeviceUuid get() {
    return newInstance(deviceIdProvider.get());
  }

  public static GetDeviceUuid_Factory create(javax.inject.Provider<DeviceIdProvider> deviceIdProvider) {
    // Wraps the javax.inject provider with asDaggerProvider before storing it.
    return new GetDeviceUuid_Factory(Providers.<DeviceIdProvider>asDaggerProvider(deviceIdProvider));
  }

  public static GetDeviceUuid_Factory create(Provider<DeviceIdProvider> deviceIdProvider) {
    return new GetDeviceUuid_Factory(deviceIdProvider);
  }

  // Static path that skips the provider and builds GetDeviceUuid straight from a DeviceIdProvider.
  public static GetDeviceUuid newInstance(DeviceIdProvider deviceIdProvider) {
    return new GetDeviceUuid(deviceIdProvider);
  }
}
