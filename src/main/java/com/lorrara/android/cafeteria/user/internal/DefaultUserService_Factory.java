/*
 * Builds DefaultUserService instances for Dagger from five injected providers. The factory object
 * only holds the providers. Each get() resolves one value from each provider and passes them to
 * newInstance, which runs the DefaultUserService constructor. The static create overloads build
 * the factory from either Dagger or javax.inject providers. newInstance can also be called
 * directly when all five dependencies are already at hand.
 */
package com.lorrara.android.cafeteria.user.internal;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultUserService_Factory implements Factory<DefaultUserService> {
  /**
   * Providers are stored rather than resolved, so no dependency is created until get() runs. Each
   * field is final and assigned once, in the constructor.
   */
  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public DefaultUserService_Factory(Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<UserSettings> userSettingsProvider) {
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.mcSystemSettingsGroupProvider = mcSystemSettingsGroupProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public DefaultUserService get() {
    // Every call constructs a new DefaultUserService, because newInstance always uses new. Whether
    // the five dependencies are shared between instances depends on the providers. Java evaluates
    // arguments left to right, so the providers are queried in the listed order.
    return newInstance(remoteServiceFactoryProvider.get(), mcSystemSettingsGroupProvider.get(), coroutineDispatcherProvider.get(), mcLoggerProvider.get(), userSettingsProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so it can be stored in the
   * Dagger Provider fields. The overload below takes Dagger providers and skips this wrapping.
   */
  public static DefaultUserService_Factory create(
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<UserSettings> userSettingsProvider) {
    return new DefaultUserService_Factory(Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(mcSystemSettingsGroupProvider), Providers.asDaggerProvider(coroutineDispatcherProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(userSettingsProvider));
  }

  public static DefaultUserService_Factory create(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<UserSettings> userSettingsProvider) {
    return new DefaultUserService_Factory(remoteServiceFactoryProvider, mcSystemSettingsGroupProvider, coroutineDispatcherProvider, mcLoggerProvider, userSettingsProvider);
  }

  /**
   * Parameters are passed positionally to the constructor, so their order must match it: the
   * settings group comes before the dispatcher here, which is the reverse of
   * SsoUserService_Factory.
   */
  public static DefaultUserService newInstance(RemoteServiceFactory remoteServiceFactory,
      McSystemSettingsGroup mcSystemSettingsGroup, CoroutineDispatcher coroutineDispatcher,
      MCLogger mcLogger, UserSettings userSettings) {
    return new DefaultUserService(remoteServiceFactory, mcSystemSettingsGroup, coroutineDispatcher, mcLogger, userSettings);
  }
}
