/*
 * Supplies DynamicAmountOrderViewModel instances from eleven providers, one per ViewModel
 * constructor parameter. The constructor only stores the providers; get() reads each one once and
 * passes the eleven values to newInstance, which forwards them unchanged to the ViewModel
 * constructor. The two create overloads build the same factory, and the javax.inject one wraps
 * every provider with Providers.asDaggerProvider first. Keeping the order of the fields, the
 * create parameters, the get() reads and the newInstance parameters aligned is what makes each
 * dependency reach its matching constructor slot.
 */
package com.lorrara.mctmobile.ui.common;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.utils.NumberBoardUtils;
import com.lorrara.mctmobile.datastore.interactor.ConfirmDynamicAmountDish;
import com.lorrara.mctmobile.datastore.interactor.DecreaseOrderDish;
import com.lorrara.mctmobile.datastore.interactor.GetCurrentOrderShop;
import com.lorrara.mctmobile.datastore.interactor.IncreaseOrderDish;
import com.lorrara.mctmobile.datastore.interactor.SelectCustomDiscount;
import com.lorrara.mctmobile.datastore.interactor.UpdateDynamicAmountDish;
import com.lorrara.mctmobile.datastore.observers.ObserveCartInfo;
import com.lorrara.mctmobile.datastore.observers.ObserveCustomDiscountSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicAmountOrderViewModel_Factory implements Factory<DynamicAmountOrderViewModel> {
  /**
   * Each of the eleven provider fields lines up with one constructor parameter of the ViewModel,
   * in the order declared below, and none is read until get() runs.
   */
  private final Provider<NumberBoardUtils> numberBoardUtilsProvider;

  private final Provider<ObserveCartInfo> observeCartInfoProvider;

  private final Provider<ObserveCustomDiscountSettings> observeCustomDiscountSettingsProvider;

  private final Provider<GetCurrentOrderShop> getCurrentOrderShopProvider;

  private final Provider<UpdateDynamicAmountDish> updateDynamicAmountDishProvider;

  private final Provider<ConfirmDynamicAmountDish> confirmDynamicAmountDishProvider;

  private final Provider<IncreaseOrderDish> increaseOrderDishProvider;

  private final Provider<DecreaseOrderDish> decreaseOrderDishProvider;

  private final Provider<SelectCustomDiscount> selectCustomDiscountProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  /**
   * Stores the providers without reading or null-checking them, so a null one only surfaces as a
   * NullPointerException inside get().
   */
  public DynamicAmountOrderViewModel_Factory(Provider<NumberBoardUtils> numberBoardUtilsProvider,
      Provider<ObserveCartInfo> observeCartInfoProvider,
      Provider<ObserveCustomDiscountSettings> observeCustomDiscountSettingsProvider,
      Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      Provider<UpdateDynamicAmountDish> updateDynamicAmountDishProvider,
      Provider<ConfirmDynamicAmountDish> confirmDynamicAmountDishProvider,
      Provider<IncreaseOrderDish> increaseOrderDishProvider,
      Provider<DecreaseOrderDish> decreaseOrderDishProvider,
      Provider<SelectCustomDiscount> selectCustomDiscountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<MCLogger> mcLoggerProvider) {
    // These assignments just copy references, and the factory keeps no other state, so one factory
    // can serve any number of get() calls.
    this.numberBoardUtilsProvider = numberBoardUtilsProvider;
    this.observeCartInfoProvider = observeCartInfoProvider;
    this.observeCustomDiscountSettingsProvider = observeCustomDiscountSettingsProvider;
    this.getCurrentOrderShopProvider = getCurrentOrderShopProvider;
    this.updateDynamicAmountDishProvider = updateDynamicAmountDishProvider;
    this.confirmDynamicAmountDishProvider = confirmDynamicAmountDishProvider;
    this.increaseOrderDishProvider = increaseOrderDishProvider;
    this.decreaseOrderDishProvider = decreaseOrderDishProvider;
    this.selectCustomDiscountProvider = selectCustomDiscountProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public DynamicAmountOrderViewModel get() {
    // Arguments are evaluated left to right, so providers are read in field order, from
    // numberBoardUtilsProvider through mcLoggerProvider. If one throws, the later ones are not
    // read and no ViewModel is built. Each call yields a new ViewModel; whether its dependencies
    // are shared depends on each provider's own scope.
    return newInstance(numberBoardUtilsProvider.get(), observeCartInfoProvider.get(), observeCustomDiscountSettingsProvider.get(), getCurrentOrderShopProvider.get(), updateDynamicAmountDishProvider.get(), confirmDynamicAmountDishProvider.get(), increaseOrderDishProvider.get(), decreaseOrderDishProvider.get(), selectCustomDiscountProvider.get(), stringResourcesHelperProvider.get(), mcLoggerProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers; each of the eleven is adapted to a
   * Dagger Provider before the constructor sees it.
   */
  public static DynamicAmountOrderViewModel_Factory create(
      javax.inject.Provider<NumberBoardUtils> numberBoardUtilsProvider,
      javax.inject.Provider<ObserveCartInfo> observeCartInfoProvider,
      javax.inject.Provider<ObserveCustomDiscountSettings> observeCustomDiscountSettingsProvider,
      javax.inject.Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      javax.inject.Provider<UpdateDynamicAmountDish> updateDynamicAmountDishProvider,
      javax.inject.Provider<ConfirmDynamicAmountDish> confirmDynamicAmountDishProvider,
      javax.inject.Provider<IncreaseOrderDish> increaseOrderDishProvider,
      javax.inject.Provider<DecreaseOrderDish> decreaseOrderDishProvider,
      javax.inject.Provider<SelectCustomDiscount> selectCustomDiscountProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    // The wrapped providers are passed in the same positional order as the parameters, so the
    // third argument here, for example, becomes observeCustomDiscountSettingsProvider in the
    // constructor.
    return new DynamicAmountOrderViewModel_Factory(Providers.asDaggerProvider(numberBoardUtilsProvider), Providers.asDaggerProvider(observeCartInfoProvider), Providers.asDaggerProvider(observeCustomDiscountSettingsProvider), Providers.asDaggerProvider(getCurrentOrderShopProvider), Providers.asDaggerProvider(updateDynamicAmountDishProvider), Providers.asDaggerProvider(confirmDynamicAmountDishProvider), Providers.asDaggerProvider(increaseOrderDishProvider), Providers.asDaggerProvider(decreaseOrderDishProvider), Providers.asDaggerProvider(selectCustomDiscountProvider), Providers.asDaggerProvider(stringResourcesHelperProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored as given, with no
   * wrapping.
   */
  public static DynamicAmountOrderViewModel_Factory create(
      Provider<NumberBoardUtils> numberBoardUtilsProvider,
      Provider<ObserveCartInfo> observeCartInfoProvider,
      Provider<ObserveCustomDiscountSettings> observeCustomDiscountSettingsProvider,
      Provider<GetCurrentOrderShop> getCurrentOrderShopProvider,
      Provider<UpdateDynamicAmountDish> updateDynamicAmountDishProvider,
      Provider<ConfirmDynamicAmountDish> confirmDynamicAmountDishProvider,
      Provider<IncreaseOrderDish> increaseOrderDishProvider,
      Provider<DecreaseOrderDish> decreaseOrderDishProvider,
      Provider<SelectCustomDiscount> selectCustomDiscountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<MCLogger> mcLoggerProvider) {
    return new DynamicAmountOrderViewModel_Factory(numberBoardUtilsProvider, observeCartInfoProvider, observeCustomDiscountSettingsProvider, getCurrentOrderShopProvider, updateDynamicAmountDishProvider, confirmDynamicAmountDishProvider, increaseOrderDishProvider, decreaseOrderDishProvider, selectCustomDiscountProvider, stringResourcesHelperProvider, mcLoggerProvider);
  }

  /**
   * Can be called with ready dependencies, bypassing the providers entirely; get() also uses it
   * after reading them.
   */
  public static DynamicAmountOrderViewModel newInstance(NumberBoardUtils numberBoardUtils,
      ObserveCartInfo observeCartInfo,
      ObserveCustomDiscountSettings observeCustomDiscountSettings,
      GetCurrentOrderShop getCurrentOrderShop,
      UpdateDynamicAmountDish updateDynamicAmountDish,
      ConfirmDynamicAmountDish confirmDynamicAmountDish,
      IncreaseOrderDish increaseOrderDish, DecreaseOrderDish decreaseOrderDish,
      SelectCustomDiscount selectCustomDiscount, StringResourcesHelper stringResourcesHelper,
      MCLogger mcLogger) {
    // Arguments pass through unchanged in the order received, so the parameter order here and in
    // the ViewModel constructor must stay aligned.
    return new DynamicAmountOrderViewModel(numberBoardUtils, observeCartInfo, observeCustomDiscountSettings, getCurrentOrderShop, updateDynamicAmountDish, confirmDynamicAmountDish, increaseOrderDish, decreaseOrderDish, selectCustomDiscount, stringResourcesHelper, mcLogger);
  }
}
