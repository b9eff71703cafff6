/*
 * Builds ShopHomeViewModel instances for Dagger from an ObserveCurrentShop provider and an
 * ObserveUpdateVersionInfo provider. The providers are stored once at construction and read on
 * every get(). get() hands the two values to newInstance, the one place here that calls the view
 * model constructor. Of the two static create overloads, one first adapts javax.inject providers.
 */
package com.lorrara.mctmobile.ui.shop.home;

import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop;
import com.lorrara.mctmobile.datastore.observers.ObserveUpdateVersionInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShopHomeViewModel_Factory implements Factory<ShopHomeViewModel> {
  /**
   * Kept for the factory's whole life; get() reads it once per view model built.
   */
  private final Provider<ObserveCurrentShop> observeCurrentShopProvider;

  private final Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider;

  public ShopHomeViewModel_Factory(Provider<ObserveCurrentShop> observeCurrentShopProvider,
      Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider) {
    this.observeCurrentShopProvider = observeCurrentShopProvider;
    this.observeUpdateVersionInfoProvider = observeUpdateVersionInfoProvider;
  }

  @Override
  public ShopHomeViewModel get() {
    // Both providers are read anew on each call, so whether two view models share an
    // ObserveCurrentShop depends on how that type is bound, not on this factory.
    return newInstance(observeCurrentShopProvider.get(), observeUpdateVersionInfoProvider.get());
  }

  public static ShopHomeViewModel_Factory create(
      javax.inject.Provider<ObserveCurrentShop> observeCurrentShopProvider,
      javax.inject.Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider) {
    return new ShopHomeViewModel_Factory(Providers.asDaggerProvider(observeCurrentShopProvider), Providers.asDaggerProvider(observeUpdateVersionInfoProvider));
  }

  public static ShopHomeViewModel_Factory create(
      Provider<ObserveCurrentShop> observeCurrentShopProvider,
      Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider) {
    return new ShopHomeViewModel_Factory(observeCurrentShopProvider, observeUpdateVersionInfoProvider);
  }

  public static ShopHomeViewModel newInstance(ObserveCurrentShop observeCurrentShop,
      ObserveUpdateVersionInfo observeUpdateVersionInfo) {
    return new ShopHomeViewModel(observeCurrentShop, observeUpdateVersionInfo);
  }
}
