/*
 * Builds ShopPaymentSettingsViewModel instances for Dagger. The constructor stores four dependency
 * providers. Each get() asks every provider for a value and passes them to newInstance, which
 * calls the view-model constructor in the same fixed argument order. The two create overloads take
 * either javax.inject or Dagger providers. The javax form wraps each argument with
 * Providers.asDaggerProvider first, so the stored fields are always Dagger providers.
 */
package com.lorrara.mctmobile.ui.settings.paymentway;

import androidx.lifecycle.SavedStateHandle;

import com.lorrara.mctmobile.datastore.interactor.GetShopCanModifyPaymentWayById;
import com.lorrara.mctmobile.datastore.interactor.GetShopPaymentWaysById;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShopPaymentSettingsViewModel_Factory implements Factory<ShopPaymentSettingsViewModel> {
  /**
   * Held as a provider rather than a value, so the handle is fetched each time get() builds a view
   * model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetShopPaymentWaysById> getShopPaymentWaysByIdProvider;

  private final Provider<GetShopCanModifyPaymentWayById> getShopCanModifyPaymentWayByIdProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  public ShopPaymentSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShopPaymentWaysById> getShopPaymentWaysByIdProvider,
      Provider<GetShopCanModifyPaymentWayById> getShopCanModifyPaymentWayByIdProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getShopPaymentWaysByIdProvider = getShopPaymentWaysByIdProvider;
    this.getShopCanModifyPaymentWayByIdProvider = getShopCanModifyPaymentWayByIdProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
  }

  @Override
  public ShopPaymentSettingsViewModel get() {
    // Providers are queried in constructor parameter order. Whether a call returns a new or a
    // shared object depends on that provider's own scoping, not on this factory.
    return newInstance(savedStateHandleProvider.get(), getShopPaymentWaysByIdProvider.get(), getShopCanModifyPaymentWayByIdProvider.get(), stringResourcesHelperProvider.get());
  }

  public static ShopPaymentSettingsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetShopPaymentWaysById> getShopPaymentWaysByIdProvider,
      javax.inject.Provider<GetShopCanModifyPaymentWayById> getShopCanModifyPaymentWayByIdProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    // Each argument is wrapped separately because the fields are typed as
    // dagger.internal.Provider. This lets callers holding javax.inject providers reach the same
    // constructor.
    return new ShopPaymentSettingsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getShopPaymentWaysByIdProvider), Providers.asDaggerProvider(getShopCanModifyPaymentWayByIdProvider), Providers.asDaggerProvider(stringResourcesHelperProvider));
  }

  public static ShopPaymentSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShopPaymentWaysById> getShopPaymentWaysByIdProvider,
      Provider<GetShopCanModifyPaymentWayById> getShopCanModifyPaymentWayByIdProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    return new ShopPaymentSettingsViewModel_Factory(savedStateHandleProvider, getShopPaymentWaysByIdProvider, getShopCanModifyPaymentWayByIdProvider, stringResourcesHelperProvider);
  }

  /**
   * Lets the view model be built straight from ready dependencies without any providers. get()
   * also goes through here, so there is a single construction path.
   */
  public static ShopPaymentSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetShopPaymentWaysById getShopPaymentWaysById,
      GetShopCanModifyPaymentWayById getShopCanModifyPaymentWayById,
      StringResourcesHelper stringResourcesHelper) {
    return new ShopPaymentSettingsViewModel(savedStateHandle, getShopPaymentWaysById, getShopCanModifyPaymentWayById, stringResourcesHelper);
  }
}
