/*
 * Dagger factory that supplies a CafeteriaSettingsGroup by handing a SettingRecord from its
 * provider to DataStoreModule.provideCafeteriaSettingsGroup. The instance get() and the static
 * provideCafeteriaSettingsGroup follow the same path. Both create overloads build the factory, and
 * the javax.inject overload first wraps its provider as a Dagger provider.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataStoreModule_ProvideCafeteriaSettingsGroupFactory implements Factory<CafeteriaSettingsGroup> {
  private final DataStoreModule module;

  private final Provider<SettingRecord> settingRecordProvider;

  public DataStoreModule_ProvideCafeteriaSettingsGroupFactory(DataStoreModule module,
      Provider<SettingRecord> settingRecordProvider) {
    this.module = module;
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public CafeteriaSettingsGroup get() {
    // Asks the provider for a SettingRecord on every call, so the provider's own scoping decides
    // whether the record is shared.
    return provideCafeteriaSettingsGroup(module, settingRecordProvider.get());
  }

  public static DataStoreModule_ProvideCafeteriaSettingsGroupFactory create(DataStoreModule module,
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    return new DataStoreModule_ProvideCafeteriaSettingsGroupFactory(module, Providers.asDaggerProvider(settingRecordProvider));
  }

  public static DataStoreModule_ProvideCafeteriaSettingsGroupFactory create(DataStoreModule module,
      Provider<SettingRecord> settingRecordProvider) {
    return new DataStoreModule_ProvideCafeteriaSettingsGroupFactory(module, settingRecordProvider);
  }

  public static CafeteriaSettingsGroup provideCafeteriaSettingsGroup(DataStoreModule instance,
      SettingRecord settingRecord) {
    // A null return from the module method throws here instead of reaching the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCafeteriaSettingsGroup(settingRecord));
  }
}
