/*
 * Builds SettingsImpl objects for injection from two providers, one for a SettingRecord and one
 * for a String environment-name value. Each get() asks both providers, record first, and hands the
 * results to newInstance, which constructs a fresh SettingsImpl.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsImpl_Factory implements Factory<SettingsImpl> {
  private final Provider<SettingRecord> settingRecordProvider;

  private final Provider<String> envNameValueProvider;

  public SettingsImpl_Factory(Provider<SettingRecord> settingRecordProvider,
      Provider<String> envNameValueProvider) {
    this.settingRecordProvider = settingRecordProvider;
    this.envNameValueProvider = envNameValueProvider;
  }

  @Override
  public SettingsImpl get() {
    return newInstance(settingRecordProvider.get(), envNameValueProvider.get());
  }

  public static SettingsImpl_Factory create(
      javax.inject.Provider<SettingRecord> settingRecordProvider,
      javax.inject.Provider<String> envNameValueProvider) {
    // Each javax.inject provider is wrapped separately, and the argument order must match the
    // constructor: record first, then the environment-name value.
    return new SettingsImpl_Factory(Providers.asDaggerProvider(settingRecordProvider), Providers.asDaggerProvider(envNameValueProvider));
  }

  public static SettingsImpl_Factory create(Provider<SettingRecord> settingRecordProvider,
      Provider<String> envNameValueProvider) {
    return new SettingsImpl_Factory(settingRecordProvider, envNameValueProvider);
  }

  // Static path that skips the providers, for callers that already hold the record and the string.
  public static SettingsImpl newInstance(SettingRecord settingRecord, String envNameValue) {
    return new SettingsImpl(settingRecord, envNameValue);
  }
}
