/*
 * Builds FixAmountOrderViewModel instances for Dagger from six dependency providers. The providers
 * are stored once at construction, and every get() asks each of them for a value and passes the
 * results through newInstance to the view model constructor. The two create overloads take either
 * javax.inject or Dagger providers, and javax ones are wrapped first, so the fields always hold
 * Dagger providers. Code that already holds the dependencies can call newInstance directly and
 * skip the providers.
 */
package com.lorrara.mctmobile.ui.common;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.utils.NumberBoardUtils;
import com.lorrara.mctmobile.datastore.interactor.ConfirmFixAmount;
import com.lorrara.mctmobile.datastore.interactor.GetCurrentOrderShop;
import com.lorrara.mctmobile.datastore.observers.ObserveFixAmount;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Has no mutable state, so one instance can serve any number of get() calls; what each call
 * returns depends only on the providers.
 */
public final class FixAmountOrderViewModel_Factory implements Factory<FixAmountOrderViewModel> {
  /**
   * These providers are kept for the factory's lifetime, and nothing here caches what they return,
   * so whether a dependency is shared or rebuilt is decided by each provider.
   */
  private final Provider<NumberBoardUtils> numberBoardUtilsProvider;

  private final Provider<GetCurrentOrderShop> getCurrentOrderShopProvider;

  private final Provider<ObserveFixAmount> observeFixAmountProvider;

  private final Provider<ConfirmFixAmount> confirmFixAmountProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  /**
   * Takes the providers in the same order that newInstance takes the instances, and the fields are
   * assigned without null checks.
   */
  public FixAmountOrderViewModel_Factory(Provider<NumberBoardUtils> numberBoardUtilsProvider,
      Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      Provider<ObserveFixAmount> observeFixAmountProvider,
      Provider<ConfirmFixAmount> confirmFixAmountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<MCLogger> mcLoggerProvider) {
    this.numberBoardUtilsProvider = numberBoardUtilsProvider;
    this.getCurrentOrderShopProvider = getCurrentOrderShopProvider;
    this.observeFixAmountProvider = observeFixAmountProvider;
    this.confirmFixAmountProvider = confirmFixAmountProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public FixAmountOrderViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, and
    // a provider that throws stops creation before the view model constructor runs.
    return newInstance(numberBoardUtilsProvider.get(), getCurrentOrderShopProvider.get(), observeFixAmountProvider.get(), confirmFixAmountProvider.get(), stringResourcesHelperProvider.get(), mcLoggerProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject providers.
   */
  public static FixAmountOrderViewModel_Factory create(
      javax.inject.Provider<NumberBoardUtils> numberBoardUtilsProvider,
      javax.inject.Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      javax.inject.Provider<ObserveFixAmount> observeFixAmountProvider,
      javax.inject.Provider<ConfirmFixAmount> confirmFixAmountProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    // Each provider is adapted with Providers.asDaggerProvider before it is stored, so both create
    // overloads yield a factory of the same shape.
    return new FixAmountOrderViewModel_Factory(Providers.asDaggerProvider(numberBoardUtilsProvider), Providers.asDaggerProvider(getCurrentOrderShopProvider), Providers.asDaggerProvider(observeFixAmountProvider), Providers.asDaggerProvider(confirmFixAmountProvider), Providers.asDaggerProvider(stringResourcesHelperProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are passed through unchanged.
   */
  public static FixAmountOrderViewModel_Factory create(
      Provider<NumberBoardUtils> numberBoardUtilsProvider,
      Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      Provider<ObserveFixAmount> observeFixAmountProvider,
      Provider<ConfirmFixAmount> confirmFixAmountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<MCLogger> mcLoggerProvider) {
    return new FixAmountOrderViewModel_Factory(numberBoardUtilsProvider, getCurrentOrderShopProvider, observeFixAmountProvider, confirmFixAmountProvider, stringResourcesHelperProvider, mcLoggerProvider);
  }

  /**
   * get() routes through this method, so a change to the view model's constructor parameters must
   * be mirrored here, in get() and in both create overloads.
   */
  public static FixAmountOrderViewModel newInstance(NumberBoardUtils numberBoardUtils,
      GetCurrentOrderShop getCurrentOrderShop, ObserveFixAmount observeFixAmount,
      ConfirmFixAmount confirmFixAmount, StringResourcesHelper stringResourcesHelper,
      MCLogger mcLogger) {
    return new FixAmountOrderViewModel(numberBoardUtils, getCurrentOrderShop, observeFixAmount, confirmFixAmount, stringResourcesHelper, mcLogger);
  }
}
