/*
 * Builds MCTrueTimeImpl from an MCLogger, a coroutine dispatcher and MCParameters, each held as a
 * provider. get() reads all three providers on every call and builds a new instance, so sharing
 * one MCTrueTimeImpl is up to the caller; DaggerTrueTimeComponent does this by wrapping this
 * factory in DoubleCheck. The two create overloads differ only in whether the providers must be
 * adapted first.
 */
package com.lorrara.android.cafeteria.truetime;

import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MCTrueTimeImpl_Factory implements Factory<MCTrueTimeImpl> {
  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<MCParameters> mcParametersProvider;

  public MCTrueTimeImpl_Factory(Provider<MCLogger> mcLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MCParameters> mcParametersProvider) {
    this.mcLoggerProvider = mcLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mcParametersProvider = mcParametersProvider;
  }

  @Override
  public MCTrueTimeImpl get() {
    // Nothing is cached: each call reads the three providers again, in logger, dispatcher,
    // parameters order, and returns a separate object.
    return newInstance(mcLoggerProvider.get(), dispatcherProvider.get(), mcParametersProvider.get());
  }

  public static MCTrueTimeImpl_Factory create(
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<MCParameters> mcParametersProvider) {
    // Wraps the javax.inject providers so the fields hold dagger.internal.Provider whichever
    // overload the caller uses.
    return new MCTrueTimeImpl_Factory(Providers.<MCLogger>asDaggerProvider(mcLoggerProvider), Providers.<CoroutineDispatcher>asDaggerProvider(dispatcherProvider), Providers.<MCParameters>asDaggerProvider(mcParametersProvider));
  }

  public static MCTrueTimeImpl_Factory create(Provider<MCLogger> mcLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MCParameters> mcParametersProvider) {
    return new MCTrueTimeImpl_Factory(mcLoggerProvider, dispatcherProvider, mcParametersProvider);
  }

  public static MCTrueTimeImpl newInstance(MCLogger mcLogger, CoroutineDispatcher dispatcher,
      MCParameters mcParameters) {
    return new MCTrueTimeImpl(mcLogger, dispatcher, mcParameters);
  }
}
