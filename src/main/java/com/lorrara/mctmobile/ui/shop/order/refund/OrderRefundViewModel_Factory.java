/*
 * Creates OrderRefundViewModel objects by reading a saved-state handle, a refund-by-product
 * interactor and a string-resources helper from stored Dagger providers and passing them to the
 * constructor through newInstance. Nothing is read until get is called, and every call reads all
 * three providers again, so each result is a separate view model. The two create methods build the
 * same factory and differ only in whether they take javax.inject or Dagger providers.
 */
package com.lorrara.mctmobile.ui.shop.order.refund;

import androidx.lifecycle.SavedStateHandle;

import com.lorrara.mctmobile.datastore.interactor.RefundByProduct;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderRefundViewModel_Factory implements Factory<OrderRefundViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<RefundByProduct> refundByProductProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  public OrderRefundViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<RefundByProduct> refundByProductProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.refundByProductProvider = refundByProductProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
  }

  @Override
  public OrderRefundViewModel get() {
    // The saved-state handle comes first here, unlike the order-detail factory, where it is last.
    // The argument order must match this constructor.
    return newInstance(stateHandleProvider.get(), refundByProductProvider.get(), stringResourcesHelperProvider.get());
  }

  public static OrderRefundViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> stateHandleProvider,
      javax.inject.Provider<RefundByProduct> refundByProductProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    // Wrapping each javax.inject provider keeps this overload on the same constructor path as the
    // one below.
    return new OrderRefundViewModel_Factory(Providers.asDaggerProvider(stateHandleProvider), Providers.asDaggerProvider(refundByProductProvider), Providers.asDaggerProvider(stringResourcesHelperProvider));
  }

  public static OrderRefundViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<RefundByProduct> refundByProductProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    return new OrderRefundViewModel_Factory(stateHandleProvider, refundByProductProvider, stringResourcesHelperProvider);
  }

  public static OrderRefundViewModel newInstance(SavedStateHandle stateHandle,
      RefundByProduct refundByProduct, StringResourcesHelper stringResourcesHelper) {
    return new OrderRefundViewModel(stateHandle, refundByProduct, stringResourcesHelper);
  }
}
