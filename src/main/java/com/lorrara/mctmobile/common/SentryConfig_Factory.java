/*
 * Builds a SentryConfig for Dagger from three providers. The settings group and user service are
 * resolved when get() runs, while the IotService provider itself is handed to the constructor, so
 * the IotService is looked up only when SentryConfig asks for it. The create overloads differ only
 * in whether incoming javax.inject providers must first be wrapped.
 */
package com.lorrara.mctmobile.common;

import com.lorrara.android.cafeteria.iot.core.IotService;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;
import com.lorrara.android.cafeteria.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SentryConfig_Factory implements Factory<SentryConfig> {
  private final Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<IotService> iotServiceProvider;

  public SentryConfig_Factory(
      Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider,
      Provider<UserService> userServiceProvider, Provider<IotService> iotServiceProvider) {
    this.mcCafeteriaSettingsGroupProvider = mcCafeteriaSettingsGroupProvider;
    this.userServiceProvider = userServiceProvider;
    this.iotServiceProvider = iotServiceProvider;
  }

  @Override
  public SentryConfig get() {
    // iotServiceProvider is passed without calling get(): it is a dagger.internal.Provider, which
    // is accepted where newInstance expects a javax.inject.Provider, so resolving IotService is
    // left to SentryConfig.
    return newInstance(mcCafeteriaSettingsGroupProvider.get(), userServiceProvider.get(), iotServiceProvider);
  }

  public static SentryConfig_Factory create(
      javax.inject.Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider,
      javax.inject.Provider<UserService> userServiceProvider,
      javax.inject.Provider<IotService> iotServiceProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider, keeping
    // the same argument order as the constructor.
    return new SentryConfig_Factory(Providers.asDaggerProvider(mcCafeteriaSettingsGroupProvider),
        Providers.asDaggerProvider(userServiceProvider), Providers.asDaggerProvider(iotServiceProvider));
  }

  public static SentryConfig_Factory create(
      Provider<CafeteriaSettingsGroup> mcCafeteriaSettingsGroupProvider,
      Provider<UserService> userServiceProvider, Provider<IotService> iotServiceProvider) {
    return new SentryConfig_Factory(mcCafeteriaSettingsGroupProvider, userServiceProvider, iotServiceProvider);
  }

  /**
   * newInstance takes the last dependency as a provider rather than an instance, matching the
   * SentryConfig constructor's parameter.
   */
  public static SentryConfig newInstance(CafeteriaSettingsGroup mcCafeteriaSettingsGroup,
      UserService userService, javax.inject.Provider<IotService> iotServiceProvider) {
    return new SentryConfig(mcCafeteriaSettingsGroup, userService, iotServiceProvider);
  }
}
