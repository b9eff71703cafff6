/*
 * Creates OrderHistoryViewModel objects by reading an order-history observer and a saved-state
 * handle from stored Dagger providers and passing both to the constructor. The providers are read
 * only inside get, so each call yields a new view model built from whatever the providers return
 * at that moment.
 */
package com.lorrara.mctmobile.ui.shop.order.list;

import androidx.lifecycle.SavedStateHandle;

import com.lorrara.mctmobile.datastore.observers.ObserveOrderHistoryList;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<ObserveOrderHistoryList> observeOrderHistoryListProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public OrderHistoryViewModel_Factory(
      Provider<ObserveOrderHistoryList> observeOrderHistoryListProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.observeOrderHistoryListProvider = observeOrderHistoryListProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // The observer is passed first and the saved-state handle second, matching the constructor's
    // parameter order.
    return newInstance(observeOrderHistoryListProvider.get(), savedStateHandleProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      javax.inject.Provider<ObserveOrderHistoryList> observeOrderHistoryListProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // The javax.inject providers are adapted to Dagger's Provider type, so this overload shares
    // the constructor used by the overload below.
    return new OrderHistoryViewModel_Factory(Providers.asDaggerProvider(observeOrderHistoryListProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<ObserveOrderHistoryList> observeOrderHistoryListProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OrderHistoryViewModel_Factory(observeOrderHistoryListProvider, savedStateHandleProvider);
  }

  public static OrderHistoryViewModel newInstance(
      ObserveOrderHistoryList observeOrderHistoryList, SavedStateHandle savedStateHandle) {
    return new OrderHistoryViewModel(observeOrderHistoryList, savedStateHandle);
  }
}
