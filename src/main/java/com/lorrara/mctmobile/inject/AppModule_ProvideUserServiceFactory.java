/*
 * Supplies a UserService by resolving a logger, a SettingRecord and a RemoteServiceFactory and
 * passing all three to AppModule's provideUserService. It produces the UserService type that
 * AppMigrationModule_ProvideAppMigrationListFactory takes as its input. All three dependencies are
 * resolved again on each get() call, and this factory keeps nothing between calls.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<SettingRecord> settingRecordProvider;

  /**
   * The RemoteServiceFactory is stored only as a provider, so no remote-service factory is
   * obtained until get() runs.
   */
  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  public AppModule_ProvideUserServiceFactory(Provider<MCLogger> mcLoggerProvider,
      Provider<SettingRecord> settingRecordProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    this.mcLoggerProvider = mcLoggerProvider;
    this.settingRecordProvider = settingRecordProvider;
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
  }

  @Override
  public UserService get() {
    // Arguments are evaluated left to right: logger, then setting record, then remote service
    // factory. A provider that throws stops the build before the later ones are queried.
    return provideUserService(mcLoggerProvider.get(), settingRecordProvider.get(), remoteServiceFactoryProvider.get());
  }

  public static AppModule_ProvideUserServiceFactory create(
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<SettingRecord> settingRecordProvider,
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, in constructor order.
    return new AppModule_ProvideUserServiceFactory(Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(settingRecordProvider), Providers.asDaggerProvider(remoteServiceFactoryProvider));
  }

  public static AppModule_ProvideUserServiceFactory create(Provider<MCLogger> mcLoggerProvider,
      Provider<SettingRecord> settingRecordProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    return new AppModule_ProvideUserServiceFactory(mcLoggerProvider, settingRecordProvider, remoteServiceFactoryProvider);
  }

  public static UserService provideUserService(MCLogger mcLogger, SettingRecord settingRecord,
      RemoteServiceFactory remoteServiceFactory) {
    // Only the returned UserService is checked for null, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserService(mcLogger, settingRecord, remoteServiceFactory));
  }
}
