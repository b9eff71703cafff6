/*
 * Supplies an MCTrueTime by resolving an MCLogger and passing it to AppModule's provideMCTrueTime.
 * MCTrueTime is one of the inputs that ShopOrderRepositories_Factory takes.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideMCTrueTimeFactory implements Factory<MCTrueTime> {
  private final Provider<MCLogger> mcLoggerProvider;

  public AppModule_ProvideMCTrueTimeFactory(Provider<MCLogger> mcLoggerProvider) {
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public MCTrueTime get() {
    // No caching happens here, so repeated get() calls resolve the logger and call the module
    // again each time.
    return provideMCTrueTime(mcLoggerProvider.get());
  }

  public static AppModule_ProvideMCTrueTimeFactory create(
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new AppModule_ProvideMCTrueTimeFactory(Providers.asDaggerProvider(mcLoggerProvider));
  }

  public static AppModule_ProvideMCTrueTimeFactory create(Provider<MCLogger> mcLoggerProvider) {
    return new AppModule_ProvideMCTrueTimeFactory(mcLoggerProvider);
  }

  public static MCTrueTime provideMCTrueTime(MCLogger mcLogger) {
    // A null MCTrueTime from the module is turned into a NullPointerException, so injected code
    // never receives null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMCTrueTime(mcLogger));
  }
}
