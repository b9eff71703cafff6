/*
 * Builds the MCLogger from an application Context, a CafeteriaSettingsGroup and two deferred
 * dependencies. get() resolves the Context and the settings group at once but forwards the
 * UserService and IotService providers themselves, so the module receives handles it can query
 * later instead of instances. IotService in turn resolves an MCLogger in
 * IoTModule_ProvideIotServiceFactory. Resolving IotService here would make building the logger
 * depend on first building one of its own consumers.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.android.cafeteria.iot.core.IotService;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;
import com.lorrara.android.cafeteria.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoggerModule_ProvideMcLoggerFactory implements Factory<MCLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider;

  private final Provider<IotService> iotServiceProvider;

  public LoggerModule_ProvideMcLoggerFactory(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider,
      Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider,
      Provider<IotService> iotServiceProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
    this.cafeteriaSettingsGroupProvider = cafeteriaSettingsGroupProvider;
    this.iotServiceProvider = iotServiceProvider;
  }

  @Override
  public MCLogger get() {
    // The stored Dagger providers are passed where javax.inject.Provider is expected. This
    // compiles because Dagger's Provider type is a javax.inject.Provider, so no wrapping is
    // needed.
    return provideMcLogger(contextProvider.get(), userServiceProvider, cafeteriaSettingsGroupProvider.get(), iotServiceProvider);
  }

  public static LoggerModule_ProvideMcLoggerFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserService> userServiceProvider,
      javax.inject.Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider,
      javax.inject.Provider<IotService> iotServiceProvider) {
    return new LoggerModule_ProvideMcLoggerFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(userServiceProvider), Providers.asDaggerProvider(cafeteriaSettingsGroupProvider), Providers.asDaggerProvider(iotServiceProvider));
  }

  public static LoggerModule_ProvideMcLoggerFactory create(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider,
      Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider,
      Provider<IotService> iotServiceProvider) {
    return new LoggerModule_ProvideMcLoggerFactory(contextProvider, userServiceProvider, cafeteriaSettingsGroupProvider, iotServiceProvider);
  }

  /**
   * Unlike the other static provide methods in this package, two parameters here are providers. A
   * caller invoking this directly must supply providers for UserService and IotService, not
   * instances.
   */
  public static MCLogger provideMcLogger(Context context,
      javax.inject.Provider<UserService> userServiceProvider,
      CafeteriaSettingsGroup cafeteriaSettingsGroup,
      javax.inject.Provider<IotService> iotServiceProvider) {
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideMcLogger(context, userServiceProvider, cafeteriaSettingsGroup, iotServiceProvider));
  }
}
