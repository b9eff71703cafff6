/*
 * Builds ShopOrderViewModel instances for Dagger from ten providers, one per constructor argument
 * of the view model. The constructor stores each provider. get() asks every provider for a value
 * and passes all ten to newInstance, the single place here that calls the view model's
 * constructor. Both static create overloads end in the same constructor, and one of them first
 * wraps javax.inject providers with Providers.asDaggerProvider.
 */
package com.lorrara.mctmobile.ui.shop.makeorder;

import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.utils.TimeUtils;
import com.lorrara.mctmobile.datastore.interactor.ClearOrderCache;
import com.lorrara.mctmobile.datastore.interactor.ConfirmFixAmount;
import com.lorrara.mctmobile.datastore.interactor.GetCurrentOrderShop;
import com.lorrara.mctmobile.datastore.interactor.RefreshCurrentPlan;
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop;
import com.lorrara.mctmobile.datastore.observers.ObservePermissionMap;
import com.lorrara.mctmobile.datastore.observers.ObservePlanWithOrderMode;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShopOrderViewModel_Factory implements Factory<ShopOrderViewModel> {
  /**
   * The ten provider fields are final and set only in the constructor, so a given factory instance
   * always builds view models from the same set of providers.
   */
  private final Provider<RefreshCurrentPlan> refreshCurrentPlanProvider;

  private final Provider<ClearOrderCache> clearOrderCacheProvider;

  private final Provider<ObservePlanWithOrderMode> observePlanWithOrderModeProvider;

  private final Provider<ObservePermissionMap> observePermissionMapProvider;

  private final Provider<GetCurrentOrderShop> getCurrentOrderShopProvider;

  private final Provider<ObserveCurrentShop> observeCurrentShopProvider;

  private final Provider<ConfirmFixAmount> confirmFixAmountProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  /**
   * Parameters are positional and must stay in the same order as the fields they fill and as the
   * arguments both create overloads pass. Adding a dependency means changing this constructor,
   * both create methods, get() and newInstance together.
   */
  public ShopOrderViewModel_Factory(Provider<RefreshCurrentPlan> refreshCurrentPlanProvider,
      Provider<ClearOrderCache> clearOrderCacheProvider,
      Provider<ObservePlanWithOrderMode> observePlanWithOrderModeProvider,
      Provider<ObservePermissionMap> observePermissionMapProvider,
      Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      Provider<ObserveCurrentShop> observeCurrentShopProvider,
      Provider<ConfirmFixAmount> confirmFixAmountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<MCTrueTime> mcTrueTimeProvider) {
    this.refreshCurrentPlanProvider = refreshCurrentPlanProvider;
    this.clearOrderCacheProvider = clearOrderCacheProvider;
    this.observePlanWithOrderModeProvider = observePlanWithOrderModeProvider;
    this.observePermissionMapProvider = observePermissionMapProvider;
    this.getCurrentOrderShopProvider = getCurrentOrderShopProvider;
    this.observeCurrentShopProvider = observeCurrentShopProvider;
    this.confirmFixAmountProvider = confirmFixAmountProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
  }

  @Override
  public ShopOrderViewModel get() {
    // Providers are read left to right in argument order, one get() each, for every view model
    // built. Nothing is cached here, so whether a dependency such as TimeUtils or MCTrueTime is
    // shared between view models is decided by that dependency's own binding.
    return newInstance(refreshCurrentPlanProvider.get(), clearOrderCacheProvider.get(), observePlanWithOrderModeProvider.get(), observePermissionMapProvider.get(), getCurrentOrderShopProvider.get(), observeCurrentShopProvider.get(), confirmFixAmountProvider.get(), stringResourcesHelperProvider.get(), timeUtilsProvider.get(), mcTrueTimeProvider.get());
  }

  public static ShopOrderViewModel_Factory create(
      javax.inject.Provider<RefreshCurrentPlan> refreshCurrentPlanProvider,
      javax.inject.Provider<ClearOrderCache> clearOrderCacheProvider,
      javax.inject.Provider<ObservePlanWithOrderMode> observePlanWithOrderModeProvider,
      javax.inject.Provider<ObservePermissionMap> observePermissionMapProvider,
      javax.inject.Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      javax.inject.Provider<ObserveCurrentShop> observeCurrentShopProvider,
      javax.inject.Provider<ConfirmFixAmount> confirmFixAmountProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider,
      javax.inject.Provider<TimeUtils> timeUtilsProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider before it
    // reaches the constructor, so the stored fields are Dagger providers whichever overload is
    // used.
    return new ShopOrderViewModel_Factory(Providers.asDaggerProvider(refreshCurrentPlanProvider), Providers.asDaggerProvider(clearOrderCacheProvider), Providers.asDaggerProvider(observePlanWithOrderModeProvider), Providers.asDaggerProvider(observePermissionMapProvider), Providers.asDaggerProvider(getCurrentOrderShopProvider), Providers.asDaggerProvider(observeCurrentShopProvider), Providers.asDaggerProvider(confirmFixAmountProvider), Providers.asDaggerProvider(stringResourcesHelperProvider), Providers.asDaggerProvider(timeUtilsProvider), Providers.asDaggerProvider(mcTrueTimeProvider));
  }

  /**
   * Takes providers that are already of Dagger's type and passes them through unwrapped.
   */
  public static ShopOrderViewModel_Factory create(
      Provider<RefreshCurrentPlan> refreshCurrentPlanProvider,
      Provider<ClearOrderCache> clearOrderCacheProvider,
      Provider<ObservePlanWithOrderMode> observePlanWithOrderModeProvider,
      Provider<ObservePermissionMap> observePermissionMapProvider,
      Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      Provider<ObserveCurrentShop> observeCurrentShopProvider,
      Provider<ConfirmFixAmount> confirmFixAmountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<MCTrueTime> mcTrueTimeProvider) {
    return new ShopOrderViewModel_Factory(refreshCurrentPlanProvider, clearOrderCacheProvider, observePlanWithOrderModeProvider, observePermissionMapProvider, getCurrentOrderShopProvider, observeCurrentShopProvider, confirmFixAmountProvider, stringResourcesHelperProvider, timeUtilsProvider, mcTrueTimeProvider);
  }

  /**
   * Needs no providers, so it can build a view model from ten ready values. Its parameter names
   * observePlanWithOrderModeBuy and getCurrentShop differ from the field names but take the same
   * types by position.
   */
  public static ShopOrderViewModel newInstance(RefreshCurrentPlan refreshCurrentPlan,
      ClearOrderCache clearOrderCache, ObservePlanWithOrderMode observePlanWithOrderModeBuy,
      ObservePermissionMap observePermissionMap, GetCurrentOrderShop getCurrentShop,
      ObserveCurrentShop observeCurrentShop, ConfirmFixAmount confirmFixAmount,
      StringResourcesHelper stringResourcesHelper, TimeUtils timeUtils, MCTrueTime mcTrueTime) {
    // A fresh ShopOrderViewModel is returned on every call, and the factory keeps no instance.
    return new ShopOrderViewModel(refreshCurrentPlan, clearOrderCache, observePlanWithOrderModeBuy, observePermissionMap, getCurrentShop, observeCurrentShop, confirmFixAmount, stringResourcesHelper, timeUtils, mcTrueTime);
  }
}
