/*
 * Supplies Settings by wrapping the SettingRecord taken from its provider; every get() constructs
 * a new Settings around whatever record the provider returns at that moment.
 */
package com.lorrara.android.cafeteria.iot.platform.polling;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Settings_Factory implements Factory<Settings> {
  private final Provider<SettingRecord> settingRecordProvider;

  public Settings_Factory(Provider<SettingRecord> settingRecordProvider) {
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public Settings get() {
    return newInstance(settingRecordProvider.get());
  }

  /**
   * javax.inject.Provider input is adapted with Providers.asDaggerProvider; the overload below
   * keeps a dagger.internal.Provider as is.
   */
  public static Settings_Factory create(
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    return new Settings_Factory(Providers.asDaggerProvider(settingRecordProvider));
  }

  public static Settings_Factory create(Provider<SettingRecord> settingRecordProvider) {
    return new Settings_Factory(settingRecordProvider);
  }

  public static Settings newInstance(SettingRecord settingRecord) {
    return new Settings(settingRecord);
  }
}
