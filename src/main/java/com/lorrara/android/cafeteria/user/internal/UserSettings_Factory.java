/*
 * Builds UserSettings objects for Dagger from a single SettingRecord provider. get() reads the
 * provider and passes the record to newInstance, which calls the UserSettings constructor. The
 * create overloads accept either a javax.inject or a Dagger provider.
 */
package com.lorrara.android.cafeteria.user.internal;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserSettings_Factory implements Factory<UserSettings> {
  private final Provider<SettingRecord> settingRecordProvider;

  public UserSettings_Factory(Provider<SettingRecord> settingRecordProvider) {
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public UserSettings get() {
    // A new UserSettings is built on every call, around whatever SettingRecord the provider
    // returns at that moment.
    return newInstance(settingRecordProvider.get());
  }

  public static UserSettings_Factory create(
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    return new UserSettings_Factory(Providers.asDaggerProvider(settingRecordProvider));
  }

  public static UserSettings_Factory create(Provider<SettingRecord> settingRecordProvider) {
    return new UserSettings_Factory(settingRecordProvider);
  }

  public static UserSettings newInstance(SettingRecord settingRecord) {
    return new UserSettings(settingRecord);
  }
}
