/*
 * Supplies a SettingRecord by passing a Context to AppModule's provideSettingRecord. SettingRecord
 * is the input type read by the settings-group, user-service and migrations factories in this
 * package.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideSettingRecordFactory implements Factory<SettingRecord> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingRecordFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingRecord get() {
    // The Context is resolved on every call, so each get() calls the module again with the Context
    // the provider returns then.
    return provideSettingRecord(contextProvider.get());
  }

  public static AppModule_ProvideSettingRecordFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new AppModule_ProvideSettingRecordFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideSettingRecordFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingRecordFactory(contextProvider);
  }

  public static SettingRecord provideSettingRecord(Context context) {
    // A null record from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingRecord(context));
  }
}
