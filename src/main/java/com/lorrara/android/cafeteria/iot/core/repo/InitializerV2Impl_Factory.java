/*
 * Builds InitializerV2Impl from five providers: ApiDelegate, MCLogger, Settings, InitFileBackup
 * and IotService.DeviceInfo. There is no Json, and the order differs from the V1 factory. Each get
 * resolves all five and builds a new initializer. The two create overloads differ only in whether
 * the providers are javax.inject ones that need adapting.
 */
package com.lorrara.android.cafeteria.iot.core.repo;

import com.lorrara.android.cafeteria.iot.core.IotService;
import com.lorrara.android.cafeteria.iot.core.repo.local.Settings;
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InitializerV2Impl_Factory implements Factory<InitializerV2Impl> {
  private final Provider<ApiDelegate> apiDelegateProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Settings> settingsProvider;

  // V2 receives the same external-storage backup helper as V1, built by its own factory.
  private final Provider<InitFileBackup> initFileBackupProvider;

  // Last in this constructor, whereas V1 takes device info fourth; the orders are not
  // interchangeable.
  private final Provider<IotService.DeviceInfo> deviceInfoProvider;

  public InitializerV2Impl_Factory(Provider<ApiDelegate> apiDelegateProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Settings> settingsProvider,
      Provider<InitFileBackup> initFileBackupProvider,
      Provider<IotService.DeviceInfo> deviceInfoProvider) {
    this.apiDelegateProvider = apiDelegateProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.settingsProvider = settingsProvider;
    this.initFileBackupProvider = initFileBackupProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public InitializerV2Impl get() {
    // Resolves every dependency each time it is called. Through the mediator's DoubleCheck Lazy,
    // that happens only on the mediator's first use of V2.
    return newInstance(apiDelegateProvider.get(), mcLoggerProvider.get(), settingsProvider.get(), initFileBackupProvider.get(), deviceInfoProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the V2 constructor
  // order.
  public static InitializerV2Impl_Factory create(
      javax.inject.Provider<ApiDelegate> apiDelegateProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<InitFileBackup> initFileBackupProvider,
      javax.inject.Provider<IotService.DeviceInfo> deviceInfoProvider) {
    return new InitializerV2Impl_Factory(Providers.asDaggerProvider(apiDelegateProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(initFileBackupProvider), Providers.asDaggerProvider(deviceInfoProvider));
  }

  // Uses the given Dagger providers unchanged.
  public static InitializerV2Impl_Factory create(Provider<ApiDelegate> apiDelegateProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Settings> settingsProvider,
      Provider<InitFileBackup> initFileBackupProvider,
      Provider<IotService.DeviceInfo> deviceInfoProvider) {
    return new InitializerV2Impl_Factory(apiDelegateProvider, mcLoggerProvider, settingsProvider, initFileBackupProvider, deviceInfoProvider);
  }

  // Mirrors the InitializerV2Impl constructor order: apiDelegate, mcLogger, settings,
  // initFileBackup, deviceInfo.
  public static InitializerV2Impl newInstance(ApiDelegate apiDelegate, MCLogger mcLogger,
      Settings settings, InitFileBackup initFileBackup, IotService.DeviceInfo deviceInfo) {
    return new InitializerV2Impl(apiDelegate, mcLogger, settings, initFileBackup, deviceInfo);
  }
}
