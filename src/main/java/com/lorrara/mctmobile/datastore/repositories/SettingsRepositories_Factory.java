/*
 * Creates SettingsRepositories from a DeviceSettingsGroup that get() fetches from its provider on
 * every call and hands to newInstance. The same DeviceSettingsGroup type is also injected into
 * PaymentRepositories by PaymentRepositories_Factory.
 */
package com.lorrara.mctmobile.datastore.repositories;

import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsRepositories_Factory implements Factory<SettingsRepositories> {
  private final Provider<DeviceSettingsGroup> deviceSettingsGroupProvider;

  public SettingsRepositories_Factory(Provider<DeviceSettingsGroup> deviceSettingsGroupProvider) {
    this.deviceSettingsGroupProvider = deviceSettingsGroupProvider;
  }

  @Override
  public SettingsRepositories get() {
    // Each call yields a new SettingsRepositories; whether they share the DeviceSettingsGroup
    // depends on how its provider is scoped.
    return newInstance(deviceSettingsGroupProvider.get());
  }

  public static SettingsRepositories_Factory create(
      javax.inject.Provider<DeviceSettingsGroup> deviceSettingsGroupProvider) {
    // Adapts a javax.inject provider for the Dagger Provider field.
    return new SettingsRepositories_Factory(Providers.asDaggerProvider(deviceSettingsGroupProvider));
  }

  public static SettingsRepositories_Factory create(
      Provider<DeviceSettingsGroup> deviceSettingsGroupProvider) {
    return new SettingsRepositories_Factory(deviceSettingsGroupProvider);
  }

  public static SettingsRepositories newInstance(DeviceSettingsGroup deviceSettingsGroup) {
    return new SettingsRepositories(deviceSettingsGroup);
  }
}
