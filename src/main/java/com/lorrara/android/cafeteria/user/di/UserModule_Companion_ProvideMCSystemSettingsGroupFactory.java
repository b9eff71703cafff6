/*
 * Adapts UserModule.Companion.provideMCSystemSettingsGroup to a provider. get() reads the
 * SettingRecord provider and passes the record to that method on every call, caching nothing. The
 * static provideMCSystemSettingsGroup adds a null check on the result, and the two create
 * overloads differ only in whether javax.inject providers are adapted first.
 */
package com.lorrara.android.cafeteria.user.di;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserModule_Companion_ProvideMCSystemSettingsGroupFactory implements Factory<McSystemSettingsGroup> {
  private final Provider<SettingRecord> settingRecordProvider;

  public UserModule_Companion_ProvideMCSystemSettingsGroupFactory(
      Provider<SettingRecord> settingRecordProvider) {
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public McSystemSettingsGroup get() {
    return provideMCSystemSettingsGroup(settingRecordProvider.get());
  }

  public static UserModule_Companion_ProvideMCSystemSettingsGroupFactory create(
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    return new UserModule_Companion_ProvideMCSystemSettingsGroupFactory(Providers.asDaggerProvider(settingRecordProvider));
  }

  public static UserModule_Companion_ProvideMCSystemSettingsGroupFactory create(
      Provider<SettingRecord> settingRecordProvider) {
    return new UserModule_Companion_ProvideMCSystemSettingsGroupFactory(settingRecordProvider);
  }

  public static McSystemSettingsGroup provideMCSystemSettingsGroup(SettingRecord settingRecord) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive a null group.
    return Preconditions.checkNotNullFromProvides(UserModule.Companion.provideMCSystemSettingsGroup(settingRecord));
  }
}
