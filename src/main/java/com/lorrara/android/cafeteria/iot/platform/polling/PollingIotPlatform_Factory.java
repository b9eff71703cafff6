/*
 * Creates PollingIotPlatform objects by combining three caller-given values (name, role, interval)
 * with six values pulled from providers. get builds the instance through newInstance with the
 * constructor arguments, then sets the inherited IotPlatform members through
 * IotPlatform_MembersInjector. Each call yields a new platform and asks every provider again.
 */
package com.lorrara.android.cafeteria.iot.platform.polling;

import com.lorrara.android.cafeteria.iot.core.IotPlatform_MembersInjector;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PollingIotPlatform_Factory {
  private final Provider<Settings> settingsProvider;

  private final Provider<Api> apiProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Boolean> isDebuggableProvider;

  public PollingIotPlatform_Factory(Provider<Settings> settingsProvider,
      Provider<Api> apiProvider, Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Boolean> isDebuggableProvider) {
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.isDebuggableProvider = isDebuggableProvider;
  }

  /**
   * The providers are read at each call, so a provider that builds new objects, like
   * Settings_Factory, gives each platform its own Settings.
   */
  public PollingIotPlatform get(String iotName, String iotRole, long interval) {
    PollingIotPlatform instance = newInstance(iotName, iotRole, interval, settingsProvider.get(), apiProvider.get(), mcTrueTimeProvider.get());
    // These three members are set only after the constructor returns, so code run by the
    // PollingIotPlatform constructor cannot yet rely on the dispatcher, logger or debuggable flag.
    IotPlatform_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    IotPlatform_MembersInjector.injectMcLogger(instance, mcLoggerProvider.get());
    IotPlatform_MembersInjector.injectIsDebuggable(instance, isDebuggableProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments: each one is adapted with
   * Providers.asDaggerProvider before being stored.
   */
  public static PollingIotPlatform_Factory create(
      javax.inject.Provider<Settings> settingsProvider, javax.inject.Provider<Api> apiProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Boolean> isDebuggableProvider) {
    return new PollingIotPlatform_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(isDebuggableProvider));
  }

  /**
   * Takes dagger.internal.Provider values as they are; the component's fields have this type, so
   * it uses this overload.
   */
  public static PollingIotPlatform_Factory create(Provider<Settings> settingsProvider,
      Provider<Api> apiProvider, Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Boolean> isDebuggableProvider) {
    return new PollingIotPlatform_Factory(settingsProvider, apiProvider, mcTrueTimeProvider, ioDispatcherProvider, mcLoggerProvider, isDebuggableProvider);
  }

  /**
   * Builds a platform with constructor arguments only, leaving the three injected members unset.
   */
  public static PollingIotPlatform newInstance(String iotName, String iotRole, long interval,
      Settings settings, Api api, MCTrueTime mcTrueTime) {
    return new PollingIotPlatform(iotName, iotRole, interval, settings, api, mcTrueTime);
  }
}
