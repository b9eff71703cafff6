/*
 * Sets the three IotPlatform members (IO dispatcher, logger, debuggable flag) on a
 * PollingIotPlatform that already exists, by delegating to IotPlatform_MembersInjector with fresh
 * values from its providers. It covers the same members, in the same order, as
 * PollingIotPlatform_Factory.get does after construction.
 */
package com.lorrara.android.cafeteria.iot.platform.polling;

import com.lorrara.android.cafeteria.iot.core.IotPlatform_MembersInjector;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PollingIotPlatform_MembersInjector implements MembersInjector<PollingIotPlatform> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Boolean> isDebuggableProvider;

  public PollingIotPlatform_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Boolean> isDebuggableProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.isDebuggableProvider = isDebuggableProvider;
  }

  public static MembersInjector<PollingIotPlatform> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Boolean> isDebuggableProvider) {
    return new PollingIotPlatform_MembersInjector(ioDispatcherProvider, mcLoggerProvider, isDebuggableProvider);
  }

  /**
   * javax.inject.Provider arguments are adapted with Providers.asDaggerProvider; the other create
   * stores them unchanged.
   */
  public static MembersInjector<PollingIotPlatform> create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Boolean> isDebuggableProvider) {
    return new PollingIotPlatform_MembersInjector(Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(isDebuggableProvider));
  }

  @Override
  public void injectMembers(PollingIotPlatform instance) {
    // Each call reads all three providers again, so two instances injected through providers that
    // build new objects receive different ones.
    IotPlatform_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    IotPlatform_MembersInjector.injectMcLogger(instance, mcLoggerProvider.get());
    IotPlatform_MembersInjector.injectIsDebuggable(instance, isDebuggableProvider.get());
  }
}
