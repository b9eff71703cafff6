/*
 * Constructs ManageShopsRepositories from twelve dependencies held as providers, resolving them
 * only when get() is called. Eleven are fetched eagerly on each get(), among them
 * ShopOrderRepositories and PermissionRepositories. The DeviceIdProvider is passed as a Lazy, so
 * the repository decides when, or whether, to resolve it. Both create overloads end in the same
 * constructor; the javax.inject one first wraps every provider with Providers.asDaggerProvider.
 * newInstance holds this class's one call to the repository constructor, shared by get() and by
 * any caller that already holds the resolved objects.
 */
package com.lorrara.mctmobile.datastore.repositories;

import android.content.Context;

import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.utils.TimeUtils;
import com.lorrara.mctmobile.DeviceIdProvider;
import com.lorrara.mctmobile.common.SentryConfig;
import com.lorrara.mctmobile.datastore.service.BaseInfoService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManageShopsRepositories_Factory implements Factory<ManageShopsRepositories> {
  /**
   * Every field is final and set once in the constructor; nothing here caches the values the
   * providers return.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseInfoService> baseInfoServiceProvider;

  private final Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider;

  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  private final Provider<PermissionRepositories> permissionRepositoriesProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<SentryConfig> sentryConfigProvider;

  private final Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider;

  private final Provider<EnvironmentBean> environmentBeanProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  /**
   * Holds a plain provider even though the repository wants a Lazy; the Lazy is made from it
   * inside get().
   */
  private final Provider<DeviceIdProvider> deviceIdProviderLazyProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency yet.
   * A cycle or failure in a dependency only shows up when get() runs.
   */
  public ManageShopsRepositories_Factory(Provider<Context> contextProvider,
      Provider<BaseInfoService> baseInfoServiceProvider,
      Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider,
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      Provider<PermissionRepositories> permissionRepositoriesProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<SentryConfig> sentryConfigProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<EnvironmentBean> environmentBeanProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<DeviceIdProvider> deviceIdProviderLazyProvider) {
    this.contextProvider = contextProvider;
    this.baseInfoServiceProvider = baseInfoServiceProvider;
    this.mcCafeteriaSettingsGroupProvider = mcCafeteriaSettingsGroupProvider;
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
    this.permissionRepositoriesProvider = permissionRepositoriesProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.sentryConfigProvider = sentryConfigProvider;
    this.mcSystemSettingsGroupProvider = mcSystemSettingsGroupProvider;
    this.environmentBeanProvider = environmentBeanProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.deviceIdProviderLazyProvider = deviceIdProviderLazyProvider;
  }

  @Override
  public ManageShopsRepositories get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order and an exception from one stops the rest. DoubleCheck.lazy creates a fresh Lazy on
    // every get(). Each repository instance resolves DeviceIdProvider at most once, on its first
    // Lazy.get(), and keeps that value. Two repositories built by two get() calls resolve it
    // separately.
    return newInstance(contextProvider.get(), baseInfoServiceProvider.get(), mcCafeteriaSettingsGroupProvider.get(), shopOrderRepositoriesProvider.get(), permissionRepositoriesProvider.get(), timeUtilsProvider.get(), sentryConfigProvider.get(), mcSystemSettingsGroupProvider.get(), environmentBeanProvider.get(), mcLoggerProvider.get(), mcTrueTimeProvider.get(), DoubleCheck.lazy(deviceIdProviderLazyProvider));
  }

  public static ManageShopsRepositories_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BaseInfoService> baseInfoServiceProvider,
      javax.inject.Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider,
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      javax.inject.Provider<PermissionRepositories> permissionRepositoriesProvider,
      javax.inject.Provider<TimeUtils> timeUtilsProvider,
      javax.inject.Provider<SentryConfig> sentryConfigProvider,
      javax.inject.Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      javax.inject.Provider<EnvironmentBean> environmentBeanProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<DeviceIdProvider> deviceIdProviderLazyProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider, keeping the
    // constructor's order. Because all twelve types differ, a misordered argument here fails to
    // compile rather than mixing up dependencies.
    return new ManageShopsRepositories_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(baseInfoServiceProvider), Providers.asDaggerProvider(mcCafeteriaSettingsGroupProvider), Providers.asDaggerProvider(shopOrderRepositoriesProvider), Providers.asDaggerProvider(permissionRepositoriesProvider), Providers.asDaggerProvider(timeUtilsProvider), Providers.asDaggerProvider(sentryConfigProvider), Providers.asDaggerProvider(mcSystemSettingsGroupProvider), Providers.asDaggerProvider(environmentBeanProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(deviceIdProviderLazyProvider));
  }

  public static ManageShopsRepositories_Factory create(Provider<Context> contextProvider,
      Provider<BaseInfoService> baseInfoServiceProvider,
      Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider,
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      Provider<PermissionRepositories> permissionRepositoriesProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<SentryConfig> sentryConfigProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<EnvironmentBean> environmentBeanProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<DeviceIdProvider> deviceIdProviderLazyProvider) {
    // Does the same as the overload above for callers that already hold Dagger providers, so no
    // wrapping is needed.
    return new ManageShopsRepositories_Factory(contextProvider, baseInfoServiceProvider, mcCafeteriaSettingsGroupProvider, shopOrderRepositoriesProvider, permissionRepositoriesProvider, timeUtilsProvider, sentryConfigProvider, mcSystemSettingsGroupProvider, environmentBeanProvider, mcLoggerProvider, mcTrueTimeProvider, deviceIdProviderLazyProvider);
  }

  /**
   * Takes the DeviceIdProvider already as a Lazy. A caller bypassing get() must supply its own
   * Lazy, for example DoubleCheck.lazy over a provider, to match what get() passes.
   */
  public static ManageShopsRepositories newInstance(Context context,
      BaseInfoService baseInfoService, CafeteriaSettingsGroup mcCafeteriaSettingsGroup,
      ShopOrderRepositories shopOrderRepositories,
      PermissionRepositories permissionRepositories, TimeUtils timeUtils,
      SentryConfig sentryConfig, McSystemSettingsGroup mcSystemSettingsGroup,
      EnvironmentBean environmentBean, MCLogger mcLogger, MCTrueTime mcTrueTime,
      Lazy<DeviceIdProvider> deviceIdProviderLazy) {
    return new ManageShopsRepositories(context, baseInfoService, mcCafeteriaSettingsGroup, shopOrderRepositories, permissionRepositories, timeUtils, sentryConfig, mcSystemSettingsGroup, environmentBean, mcLogger, mcTrueTime, deviceIdProviderLazy);
  }
}
