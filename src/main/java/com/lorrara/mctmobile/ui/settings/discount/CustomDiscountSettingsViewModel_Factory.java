/*
 * Builds CustomDiscountSettingsViewModel objects for Dagger. Six providers are stored when the
 * factory is made, and each get() resolves them in constructor order and passes the values to
 * newInstance. The two create overloads accept javax.inject providers, which are wrapped with
 * Providers.asDaggerProvider, or Dagger providers, which pass through unchanged. The factory keeps
 * no state beyond these final references, so the same factory serves every request.
 */
package com.lorrara.mctmobile.ui.settings.discount;

import androidx.lifecycle.SavedStateHandle;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.utils.NumberBoardUtils;
import com.lorrara.mctmobile.datastore.interactor.GetShopCustomDiscountSettings;
import com.lorrara.mctmobile.datastore.interactor.SetShopCustomDiscountSettings;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomDiscountSettingsViewModel_Factory implements Factory<CustomDiscountSettingsViewModel> {
  /**
   * The SavedStateHandle comes from a provider like the other dependencies, so every get() fetches
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NumberBoardUtils> numberBoardUtilsProvider;

  private final Provider<GetShopCustomDiscountSettings> getCustomDiscountSettingsProvider;

  private final Provider<SetShopCustomDiscountSettings> setCustomDiscountSettingsProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  /**
   * Only stores the six providers and calls none of them, so nothing is resolved until get().
   */
  public CustomDiscountSettingsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NumberBoardUtils> numberBoardUtilsProvider,
      Provider<GetShopCustomDiscountSettings> getCustomDiscountSettingsProvider,
      Provider<SetShopCustomDiscountSettings> setCustomDiscountSettingsProvider,
      Provider<MCLogger> mcLoggerProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.numberBoardUtilsProvider = numberBoardUtilsProvider;
    this.getCustomDiscountSettingsProvider = getCustomDiscountSettingsProvider;
    this.setCustomDiscountSettingsProvider = setCustomDiscountSettingsProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
  }

  @Override
  public CustomDiscountSettingsViewModel get() {
    // Calls each provider once, in the order the view model constructor expects: saved state,
    // number board utils, the get and set interactors, logger, then string helper. If any provider
    // throws, no view model is created.
    return newInstance(savedStateHandleProvider.get(), numberBoardUtilsProvider.get(), getCustomDiscountSettingsProvider.get(), setCustomDiscountSettingsProvider.get(), mcLoggerProvider.get(), stringResourcesHelperProvider.get());
  }

  /**
   * Adapts each javax.inject provider to the Dagger Provider type so the constructor receives a
   * single provider type.
   */
  public static CustomDiscountSettingsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NumberBoardUtils> numberBoardUtilsProvider,
      javax.inject.Provider<GetShopCustomDiscountSettings> getCustomDiscountSettingsProvider,
      javax.inject.Provider<SetShopCustomDiscountSettings> setCustomDiscountSettingsProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    return new CustomDiscountSettingsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(numberBoardUtilsProvider), Providers.asDaggerProvider(getCustomDiscountSettingsProvider), Providers.asDaggerProvider(setCustomDiscountSettingsProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(stringResourcesHelperProvider));
  }

  /**
   * Takes Dagger providers and passes them through as they are, with no wrapping.
   */
  public static CustomDiscountSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NumberBoardUtils> numberBoardUtilsProvider,
      Provider<GetShopCustomDiscountSettings> getCustomDiscountSettingsProvider,
      Provider<SetShopCustomDiscountSettings> setCustomDiscountSettingsProvider,
      Provider<MCLogger> mcLoggerProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    return new CustomDiscountSettingsViewModel_Factory(savedStateHandleProvider, numberBoardUtilsProvider, getCustomDiscountSettingsProvider, setCustomDiscountSettingsProvider, mcLoggerProvider, stringResourcesHelperProvider);
  }

  /**
   * Constructs the view model from values that are already resolved. get() relies on this method,
   * so a change to the constructor's parameters must be made here and in get() together.
   */
  public static CustomDiscountSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      NumberBoardUtils numberBoardUtils, GetShopCustomDiscountSettings getCustomDiscountSettings,
      SetShopCustomDiscountSettings setCustomDiscountSettings, MCLogger mcLogger,
      StringResourcesHelper stringResourcesHelper) {
    return new CustomDiscountSettingsViewModel(savedStateHandle, numberBoardUtils, getCustomDiscountSettings, setCustomDiscountSettings, mcLogger, stringResourcesHelper);
  }
}
