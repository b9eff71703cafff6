/*
 * Builds ShopSettingsViewModel for Dagger from two stored providers. Each get() reads a
 * SavedStateHandle and a GetShopById, then passes them through newInstance to the constructor. A
 * create overload for javax.inject providers wraps each one with Providers.asDaggerProvider.
 */
package com.lorrara.mctmobile.ui.settings.shop;

import androidx.lifecycle.SavedStateHandle;

import com.lorrara.mctmobile.datastore.interactor.GetShopById;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShopSettingsViewModel_Factory implements Factory<ShopSettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetShopById> getShopByIdProvider;

  public ShopSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShopById> getShopByIdProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getShopByIdProvider = getShopByIdProvider;
  }

  @Override
  public ShopSettingsViewModel get() {
    // Provider order must match the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), getShopByIdProvider.get());
  }

  public static ShopSettingsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetShopById> getShopByIdProvider) {
    // Wrapping keeps the fields Dagger-typed for callers that hold javax.inject providers.
    return new ShopSettingsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getShopByIdProvider));
  }

  public static ShopSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShopById> getShopByIdProvider) {
    return new ShopSettingsViewModel_Factory(savedStateHandleProvider, getShopByIdProvider);
  }

  /**
   * Builds directly from ready dependencies; get() uses this same path.
   */
  public static ShopSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetShopById getShopById) {
    return new ShopSettingsViewModel(savedStateHandle, getShopById);
  }
}
