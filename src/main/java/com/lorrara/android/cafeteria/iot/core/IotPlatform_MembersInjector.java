/*
 * Fills IotPlatform's three injected fields, the I/O dispatcher, the logger and the debuggable
 * flag, after the platform object exists. injectMembers takes a value from each provider on every
 * call and writes it through the static setters, which can also be called one field at a time.
 * IotPlatform's lazy coroutineScope is built from ioDispatcher, so injection must come before
 * anything touches that scope or logs a state.
 */
package com.lorrara.android.cafeteria.iot.core;

import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IotPlatform_MembersInjector implements MembersInjector<IotPlatform> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Boolean> isDebuggableProvider;

  public IotPlatform_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Boolean> isDebuggableProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.isDebuggableProvider = isDebuggableProvider;
  }

  public static MembersInjector<IotPlatform> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Boolean> isDebuggableProvider) {
    return new IotPlatform_MembersInjector(ioDispatcherProvider, mcLoggerProvider, isDebuggableProvider);
  }

  // Takes javax.inject providers and adapts each one to Dagger's Provider, so callers using either
  // interface get the same injector.
  public static MembersInjector<IotPlatform> create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Boolean> isDebuggableProvider) {
    return new IotPlatform_MembersInjector(Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(isDebuggableProvider));
  }

  @Override
  public void injectMembers(IotPlatform instance) {
    // Each provider is asked again on every injection; whether it hands back the same instance
    // depends on its binding.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMcLogger(instance, mcLoggerProvider.get());
    injectIsDebuggable(instance, isDebuggableProvider.get());
  }

  @InjectedFieldSignature("com.lorrara.android.cafeteria.iot.core.IotPlatform.ioDispatcher")
  public static void injectIoDispatcher(IotPlatform instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.lorrara.android.cafeteria.iot.core.IotPlatform.mcLogger")
  public static void injectMcLogger(IotPlatform instance, MCLogger mcLogger) {
    instance.mcLogger = mcLogger;
  }

  @InjectedFieldSignature("com.lorrara.android.cafeteria.iot.core.IotPlatform.isDebuggable")
  public static void injectIsDebuggable(IotPlatform instance, boolean isDebuggable) {
    instance.isDebuggable = isDebuggable;
  }
}
