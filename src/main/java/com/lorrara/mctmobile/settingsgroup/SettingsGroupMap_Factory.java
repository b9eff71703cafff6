/*
 * Supplies SettingsGroupMap instances: get() takes one SettingRecord from the stored provider and
 * passes it to newInstance, which calls the constructor. The javax.inject create overload wraps
 * its provider with Providers.asDaggerProvider, so both overloads store the same provider type.
 */
package com.lorrara.mctmobile.settingsgroup;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsGroupMap_Factory implements Factory<SettingsGroupMap> {
  private final Provider<SettingRecord> settingRecordProvider;

  public SettingsGroupMap_Factory(Provider<SettingRecord> settingRecordProvider) {
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public SettingsGroupMap get() {
    // Each call constructs a new map around whatever record the provider returns at that moment.
    return newInstance(settingRecordProvider.get());
  }

  public static SettingsGroupMap_Factory create(
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    return new SettingsGroupMap_Factory(Providers.asDaggerProvider(settingRecordProvider));
  }

  public static SettingsGroupMap_Factory create(Provider<SettingRecord> settingRecordProvider) {
    return new SettingsGroupMap_Factory(settingRecordProvider);
  }

  public static SettingsGroupMap newInstance(SettingRecord settingRecord) {
    return new SettingsGroupMap(settingRecord);
  }
}
