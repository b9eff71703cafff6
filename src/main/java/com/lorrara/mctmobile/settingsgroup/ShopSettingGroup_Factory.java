/*
 * Supplies ShopSettingGroup instances built from a SettingsGroupMap, the same way
 * DeviceSettingsGroup_Factory builds device groups: get() reads the provider once and passes the
 * map to newInstance.
 */
package com.lorrara.mctmobile.settingsgroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShopSettingGroup_Factory implements Factory<ShopSettingGroup> {
  private final Provider<SettingsGroupMap> settingsGroupMapProvider;

  public ShopSettingGroup_Factory(Provider<SettingsGroupMap> settingsGroupMapProvider) {
    this.settingsGroupMapProvider = settingsGroupMapProvider;
  }

  @Override
  public ShopSettingGroup get() {
    // The provider is read on every call and never cached here, so each group gets whatever map
    // the provider returns at that time.
    return newInstance(settingsGroupMapProvider.get());
  }

  public static ShopSettingGroup_Factory create(
      javax.inject.Provider<SettingsGroupMap> settingsGroupMapProvider) {
    return new ShopSettingGroup_Factory(Providers.asDaggerProvider(settingsGroupMapProvider));
  }

  public static ShopSettingGroup_Factory create(
      Provider<SettingsGroupMap> settingsGroupMapProvider) {
    return new ShopSettingGroup_Factory(settingsGroupMapProvider);
  }

  public static ShopSettingGroup newInstance(SettingsGroupMap settingsGroupMap) {
    return new ShopSettingGroup(settingsGroupMap);
  }
}
