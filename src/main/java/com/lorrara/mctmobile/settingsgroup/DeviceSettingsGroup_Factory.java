/*
 * Supplies DeviceSettingsGroup instances: get() asks the stored provider for a SettingsGroupMap
 * and passes it to newInstance, which runs the constructor. Both create overloads end in the same
 * constructor; they differ only in the provider type they accept.
 */
package com.lorrara.mctmobile.settingsgroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceSettingsGroup_Factory implements Factory<DeviceSettingsGroup> {
  private final Provider<SettingsGroupMap> settingsGroupMapProvider;

  public DeviceSettingsGroup_Factory(Provider<SettingsGroupMap> settingsGroupMapProvider) {
    this.settingsGroupMapProvider = settingsGroupMapProvider;
  }

  @Override
  public DeviceSettingsGroup get() {
    // A new group is built on every call; whether the map is shared depends on how its provider is
    // scoped.
    return newInstance(settingsGroupMapProvider.get());
  }

  public static DeviceSettingsGroup_Factory create(
      javax.inject.Provider<SettingsGroupMap> settingsGroupMapProvider) {
    return new DeviceSettingsGroup_Factory(Providers.asDaggerProvider(settingsGroupMapProvider));
  }

  public static DeviceSettingsGroup_Factory create(
      Provider<SettingsGroupMap> settingsGroupMapProvider) {
    return new DeviceSettingsGroup_Factory(settingsGroupMapProvider);
  }

  public static DeviceSettingsGroup newInstance(SettingsGroupMap settingsGroupMap) {
    return new DeviceSettingsGroup(settingsGroupMap);
  }
}
