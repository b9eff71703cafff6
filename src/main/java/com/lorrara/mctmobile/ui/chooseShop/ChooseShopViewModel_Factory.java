/*
 * Supplies ChooseShopViewModel instances from three providers, for SetCurrentOrderShop, MCLogger
 * and ObserveShops. get() reads each provider once and passes the results to newInstance, which
 * calls the ViewModel constructor in the same argument order. The two create overloads build the
 * same factory; the javax.inject one first wraps each provider with Providers.asDaggerProvider.
 */
package com.lorrara.mctmobile.ui.chooseShop;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.mctmobile.datastore.interactor.SetCurrentOrderShop;
import com.lorrara.mctmobile.datastore.observers.ObserveShops;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChooseShopViewModel_Factory implements Factory<ChooseShopViewModel> {
  private final Provider<SetCurrentOrderShop> setCurrentOrderShopProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<ObserveShops> observeShopsProvider;

  /**
   * Providers are stored unread, and nothing is fetched until get() is called.
   */
  public ChooseShopViewModel_Factory(Provider<SetCurrentOrderShop> setCurrentOrderShopProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<ObserveShops> observeShopsProvider) {
    this.setCurrentOrderShopProvider = setCurrentOrderShopProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.observeShopsProvider = observeShopsProvider;
  }

  @Override
  public ChooseShopViewModel get() {
    // Java evaluates the three provider calls left to right, so SetCurrentOrderShop is obtained
    // before the logger and ObserveShops.
    return newInstance(setCurrentOrderShopProvider.get(), mcLoggerProvider.get(), observeShopsProvider.get());
  }

  public static ChooseShopViewModel_Factory create(
      javax.inject.Provider<SetCurrentOrderShop> setCurrentOrderShopProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<ObserveShops> observeShopsProvider) {
    return new ChooseShopViewModel_Factory(Providers.asDaggerProvider(setCurrentOrderShopProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(observeShopsProvider));
  }

  public static ChooseShopViewModel_Factory create(
      Provider<SetCurrentOrderShop> setCurrentOrderShopProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<ObserveShops> observeShopsProvider) {
    return new ChooseShopViewModel_Factory(setCurrentOrderShopProvider, mcLoggerProvider, observeShopsProvider);
  }

  /**
   * Arguments go to the ViewModel constructor in the order received. If that constructor's
   * parameter order changes, this method and get() need the same change.
   */
  public static ChooseShopViewModel newInstance(SetCurrentOrderShop setCurrentOrderShop,
      MCLogger mcLogger, ObserveShops observeShops) {
    return new ChooseShopViewModel(setCurrentOrderShop, mcLogger, observeShops);
  }
}
