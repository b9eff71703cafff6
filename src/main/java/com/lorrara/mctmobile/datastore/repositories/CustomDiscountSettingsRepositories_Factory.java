/*
 * Builds CustomDiscountSettingsRepositories by pulling a ShopSettingGroup from the stored provider
 * each time get() runs and handing it to the repository constructor through newInstance. The
 * create overloads accept either a javax.inject provider or a Dagger provider.
 */
package com.lorrara.mctmobile.datastore.repositories;

import com.lorrara.mctmobile.settingsgroup.ShopSettingGroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomDiscountSettingsRepositories_Factory implements Factory<CustomDiscountSettingsRepositories> {
  private final Provider<ShopSettingGroup> settingGroupProvider;

  public CustomDiscountSettingsRepositories_Factory(
      Provider<ShopSettingGroup> settingGroupProvider) {
    this.settingGroupProvider = settingGroupProvider;
  }

  @Override
  public CustomDiscountSettingsRepositories get() {
    // The provider is asked on every call. Whether repositories share one ShopSettingGroup
    // therefore depends on how that provider is bound.
    return newInstance(settingGroupProvider.get());
  }

  public static CustomDiscountSettingsRepositories_Factory create(
      javax.inject.Provider<ShopSettingGroup> settingGroupProvider) {
    return new CustomDiscountSettingsRepositories_Factory(Providers.asDaggerProvider(settingGroupProvider));
  }

  public static CustomDiscountSettingsRepositories_Factory create(
      Provider<ShopSettingGroup> settingGroupProvider) {
    return new CustomDiscountSettingsRepositories_Factory(settingGroupProvider);
  }

  public static CustomDiscountSettingsRepositories newInstance(ShopSettingGroup settingGroup) {
    return new CustomDiscountSettingsRepositories(settingGroup);
  }
}
