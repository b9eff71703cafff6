/*
 * Dagger factory that supplies a McSystemSettingsGroup from a provided SettingRecord through
 * DataStoreModule.provideMcSystemSettingsGroup. It has the same shape as the cafeteria settings
 * factory, so the two groups can be built from the same record source. get() delegates to the
 * static method, and the create overloads differ only in the provider type they accept.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataStoreModule_ProvideMcSystemSettingsGroupFactory implements Factory<McSystemSettingsGroup> {
  private final DataStoreModule module;

  private final Provider<SettingRecord> settingRecordProvider;

  public DataStoreModule_ProvideMcSystemSettingsGroupFactory(DataStoreModule module,
      Provider<SettingRecord> settingRecordProvider) {
    this.module = module;
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public McSystemSettingsGroup get() {
    // Reads the SettingRecord provider again on each get(); the factory caches nothing itself.
    return provideMcSystemSettingsGroup(module, settingRecordProvider.get());
  }

  public static DataStoreModule_ProvideMcSystemSettingsGroupFactory create(DataStoreModule module,
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    return new DataStoreModule_ProvideMcSystemSettingsGroupFactory(module, Providers.asDaggerProvider(settingRecordProvider));
  }

  public static DataStoreModule_ProvideMcSystemSettingsGroupFactory create(DataStoreModule module,
      Provider<SettingRecord> settingRecordProvider) {
    return new DataStoreModule_ProvideMcSystemSettingsGroupFactory(module, settingRecordProvider);
  }

  public static McSystemSettingsGroup provideMcSystemSettingsGroup(DataStoreModule instance,
      SettingRecord settingRecord) {
    // Throws if the module hands back null, so injection sites never see a null group.
    return Preconditions.checkNotNullFromProvides(instance.provideMcSystemSettingsGroup(settingRecord));
  }
}
