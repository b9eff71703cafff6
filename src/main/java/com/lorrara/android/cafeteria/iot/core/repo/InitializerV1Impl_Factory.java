/*
 * Builds InitializerV1Impl from six providers: Json, Settings, ApiDelegate, IotService.DeviceInfo,
 * InitFileBackup and MCLogger. The factory keeps only providers and no instance of its own. Each
 * get resolves all six in constructor order and builds a new initializer. Both create overloads
 * lead to the same constructor; the javax one adapts its providers first.
 */
package com.lorrara.android.cafeteria.iot.core.repo;

import com.lorrara.android.cafeteria.iot.core.IotService;
import com.lorrara.android.cafeteria.iot.core.repo.local.Settings;
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InitializerV1Impl_Factory implements Factory<InitializerV1Impl> {
  private final Provider<Json> jsonProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ApiDelegate> apiDelegateProvider;

  // Supplies the device info that the V1 initializer receives alongside its backend and backup
  // sources.
  private final Provider<IotService.DeviceInfo> deviceInfoProvider;

  // Its InitFileBackup comes from that class's own factory, so the environment-name qualifier is
  // resolved there, not here.
  private final Provider<InitFileBackup> initFileBackupProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  public InitializerV1Impl_Factory(Provider<Json> jsonProvider, Provider<Settings> settingsProvider,
      Provider<ApiDelegate> apiDelegateProvider, Provider<IotService.DeviceInfo> deviceInfoProvider,
      Provider<InitFileBackup> initFileBackupProvider, Provider<MCLogger> mcLoggerProvider) {
    this.jsonProvider = jsonProvider;
    this.settingsProvider = settingsProvider;
    this.apiDelegateProvider = apiDelegateProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.initFileBackupProvider = initFileBackupProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public InitializerV1Impl get() {
    // Every dependency is resolved eagerly on each call, before the initializer exists. When this
    // runs through the mediator's Lazy, that happens on the mediator's first use of V1, not when
    // the mediator is built.
    return newInstance(jsonProvider.get(), settingsProvider.get(), apiDelegateProvider.get(), deviceInfoProvider.get(), initFileBackupProvider.get(), mcLoggerProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider. The order must stay Json,
  // Settings, ApiDelegate, DeviceInfo, backup, logger.
  public static InitializerV1Impl_Factory create(javax.inject.Provider<Json> jsonProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<ApiDelegate> apiDelegateProvider,
      javax.inject.Provider<IotService.DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<InitFileBackup> initFileBackupProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    return new InitializerV1Impl_Factory(Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(apiDelegateProvider), Providers.asDaggerProvider(deviceInfoProvider), Providers.asDaggerProvider(initFileBackupProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  // Passes the Dagger providers through unchanged.
  public static InitializerV1Impl_Factory create(Provider<Json> jsonProvider,
      Provider<Settings> settingsProvider, Provider<ApiDelegate> apiDelegateProvider,
      Provider<IotService.DeviceInfo> deviceInfoProvider,
      Provider<InitFileBackup> initFileBackupProvider, Provider<MCLogger> mcLoggerProvider) {
    return new InitializerV1Impl_Factory(jsonProvider, settingsProvider, apiDelegateProvider, deviceInfoProvider, initFileBackupProvider, mcLoggerProvider);
  }

  // Argument order mirrors the InitializerV1Impl constructor exactly; reordering the constructor
  // parameters means changing this call and get to match.
  public static InitializerV1Impl newInstance(Json json, Settings settings, ApiDelegate apiDelegate,
      IotService.DeviceInfo deviceInfo, InitFileBackup initFileBackup, MCLogger mcLogger) {
    return new InitializerV1Impl(json, settings, apiDelegate, deviceInfo, initFileBackup, mcLogger);
  }
}
