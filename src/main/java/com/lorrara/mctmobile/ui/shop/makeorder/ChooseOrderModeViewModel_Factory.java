/*
 * Builds ChooseOrderModeViewModel instances for Dagger from a SetOrderMode provider and an
 * MCLogger provider. get() reads both providers and passes the values to newInstance, which alone
 * calls the constructor. The create overloads differ only in whether javax.inject providers are
 * first adapted with Providers.asDaggerProvider.
 */
package com.lorrara.mctmobile.ui.shop.makeorder;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.mctmobile.datastore.interactor.SetOrderMode;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChooseOrderModeViewModel_Factory implements Factory<ChooseOrderModeViewModel> {
  private final Provider<SetOrderMode> setOrderModeProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  public ChooseOrderModeViewModel_Factory(Provider<SetOrderMode> setOrderModeProvider,
      Provider<MCLogger> mcLoggerProvider) {
    this.setOrderModeProvider = setOrderModeProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public ChooseOrderModeViewModel get() {
    // A new view model is built on every call; the factory itself caches nothing.
    return newInstance(setOrderModeProvider.get(), mcLoggerProvider.get());
  }

  public static ChooseOrderModeViewModel_Factory create(
      javax.inject.Provider<SetOrderMode> setOrderModeProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    return new ChooseOrderModeViewModel_Factory(Providers.asDaggerProvider(setOrderModeProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  /**
   * Accepts Dagger providers as they are and skips the adapter wrapping done by the overload
   * above.
   */
  public static ChooseOrderModeViewModel_Factory create(Provider<SetOrderMode> setOrderModeProvider,
      Provider<MCLogger> mcLoggerProvider) {
    return new ChooseOrderModeViewModel_Factory(setOrderModeProvider, mcLoggerProvider);
  }

  public static ChooseOrderModeViewModel newInstance(SetOrderMode setOrderMode,
      MCLogger mcLogger) {
    return new ChooseOrderModeViewModel(setOrderMode, mcLogger);
  }
}
