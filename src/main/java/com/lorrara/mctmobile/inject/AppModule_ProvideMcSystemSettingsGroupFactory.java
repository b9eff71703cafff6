/*
 * Supplies an McSystemSettingsGroup by getting a SettingRecord from its provider and passing it to
 * AppModule's provideMcSystemSettingsGroup. It mirrors the CafeteriaSettingsGroup factory, which
 * draws on the same input type.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideMcSystemSettingsGroupFactory implements Factory<McSystemSettingsGroup> {
  private final Provider<SettingRecord> settingRecordProvider;

  public AppModule_ProvideMcSystemSettingsGroupFactory(
      Provider<SettingRecord> settingRecordProvider) {
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public McSystemSettingsGroup get() {
    // The SettingRecord is fetched on each call, so every get() asks the module for a settings
    // group built from the record the provider returns then.
    return provideMcSystemSettingsGroup(settingRecordProvider.get());
  }

  public static AppModule_ProvideMcSystemSettingsGroupFactory create(
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, and the second overload
    // keeps a dagger provider unchanged.
    return new AppModule_ProvideMcSystemSettingsGroupFactory(Providers.asDaggerProvider(settingRecordProvider));
  }

  public static AppModule_ProvideMcSystemSettingsGroupFactory create(
      Provider<SettingRecord> settingRecordProvider) {
    return new AppModule_ProvideMcSystemSettingsGroupFactory(settingRecordProvider);
  }

  public static McSystemSettingsGroup provideMcSystemSettingsGroup(SettingRecord settingRecord) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMcSystemSettingsGroup(settingRecord));
  }
}
