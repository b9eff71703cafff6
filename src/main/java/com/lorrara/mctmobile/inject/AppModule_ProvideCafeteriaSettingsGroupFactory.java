/*
 * Supplies a CafeteriaSettingsGroup by getting a SettingRecord from its provider and passing it to
 * AppModule's provideCafeteriaSettingsGroup. AppModule_ProvideMcSystemSettingsGroupFactory follows
 * the same path from the same input type.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideCafeteriaSettingsGroupFactory implements Factory<CafeteriaSettingsGroup> {
  private final Provider<SettingRecord> settingRecordProvider;

  public AppModule_ProvideCafeteriaSettingsGroupFactory(
      Provider<SettingRecord> settingRecordProvider) {
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public CafeteriaSettingsGroup get() {
    // Each call resolves the SettingRecord again, so whether callers share one record depends on
    // that provider, not on this factory.
    return provideCafeteriaSettingsGroup(settingRecordProvider.get());
  }

  public static AppModule_ProvideCafeteriaSettingsGroupFactory create(
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, and the overload below
    // takes a dagger provider as is.
    return new AppModule_ProvideCafeteriaSettingsGroupFactory(Providers.asDaggerProvider(settingRecordProvider));
  }

  public static AppModule_ProvideCafeteriaSettingsGroupFactory create(
      Provider<SettingRecord> settingRecordProvider) {
    return new AppModule_ProvideCafeteriaSettingsGroupFactory(settingRecordProvider);
  }

  public static CafeteriaSettingsGroup provideCafeteriaSettingsGroup(SettingRecord settingRecord) {
    // Throws NullPointerException if the module returns null instead of a settings group.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCafeteriaSettingsGroup(settingRecord));
  }
}
