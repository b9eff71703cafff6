/*
 * Builds SsoUserService instances for Dagger from six providers, the first of which supplies the
 * GraphQL server URL as a plain String. Each get() resolves every provider once, left to right,
 * and hands the values to newInstance, which runs the SsoUserService constructor. The create
 * overloads accept either javax.inject or Dagger providers. The javax.inject ones are converted so
 * that all stored fields share the Dagger Provider type.
 */
package com.lorrara.android.cafeteria.user.internal;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SsoUserService_Factory implements Factory<SsoUserService> {
  /**
   * The URL is not fixed when the factory is built. It is read from this provider on each get(),
   * so a provider returning different strings yields services pointing at different servers.
   */
  private final Provider<String> graphQLServerUrlProvider;

  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public SsoUserService_Factory(Provider<String> graphQLServerUrlProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<UserSettings> userSettingsProvider) {
    this.graphQLServerUrlProvider = graphQLServerUrlProvider;
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.mcSystemSettingsGroupProvider = mcSystemSettingsGroupProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public SsoUserService get() {
    // Each call builds a fresh SsoUserService. The URL, remote service factory, dispatcher,
    // settings group, logger and user settings are fetched in that order, matching the newInstance
    // parameter list.
    return newInstance(graphQLServerUrlProvider.get(), remoteServiceFactoryProvider.get(), coroutineDispatcherProvider.get(), mcSystemSettingsGroupProvider.get(), mcLoggerProvider.get(), userSettingsProvider.get());
  }

  /**
   * Converts each javax.inject.Provider through Providers.asDaggerProvider before storing it. This
   * lets callers using the standard injection interface obtain the same factory.
   */
  public static SsoUserService_Factory create(
      javax.inject.Provider<String> graphQLServerUrlProvider,
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      javax.inject.Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<UserSettings> userSettingsProvider) {
    return new SsoUserService_Factory(Providers.asDaggerProvider(graphQLServerUrlProvider), Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(coroutineDispatcherProvider), Providers.asDaggerProvider(mcSystemSettingsGroupProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(userSettingsProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping, and passes them straight to the
   * constructor.
   */
  public static SsoUserService_Factory create(Provider<String> graphQLServerUrlProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<UserSettings> userSettingsProvider) {
    return new SsoUserService_Factory(graphQLServerUrlProvider, remoteServiceFactoryProvider, coroutineDispatcherProvider, mcSystemSettingsGroupProvider, mcLoggerProvider, userSettingsProvider);
  }

  /**
   * Arguments go positionally into the SsoUserService constructor. Here the dispatcher precedes
   * the settings group, unlike DefaultUserService_Factory, so changes to either constructor need
   * the matching order kept in this method and in get().
   */
  public static SsoUserService newInstance(String graphQLServerUrl,
      RemoteServiceFactory remoteServiceFactory, CoroutineDispatcher coroutineDispatcher,
      McSystemSettingsGroup mcSystemSettingsGroup, MCLogger mcLogger,
      UserSettings userSettings) {
    return new SsoUserService(graphQLServerUrl, remoteServiceFactory, coroutineDispatcher, mcSystemSettingsGroup, mcLogger, userSettings);
  }
}
