/*
 * Creates OrderDetailViewModel objects on demand. It reads three dependencies (the order-detail
 * query, the logger and the saved-state handle) from Dagger providers and passes them to the view
 * model constructor. The providers are stored at construction and read only inside get, so every
 * call asks them again and yields a separate view model. The two create overloads build the same
 * factory and differ only in which Provider type they accept.
 */
package com.lorrara.mctmobile.ui.shop.order.detail;

import androidx.lifecycle.SavedStateHandle;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.mctmobile.datastore.interactor.QueryOrderDetail;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<QueryOrderDetail> queryOrderDetailProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public OrderDetailViewModel_Factory(Provider<QueryOrderDetail> queryOrderDetailProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<SavedStateHandle> stateHandleProvider) {
    this.queryOrderDetailProvider = queryOrderDetailProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Arguments are read in constructor order: query, then logger, then saved-state handle. If any
    // provider throws, no view model is created.
    return newInstance(queryOrderDetailProvider.get(), mcLoggerProvider.get(), stateHandleProvider.get());
  }

  public static OrderDetailViewModel_Factory create(
      javax.inject.Provider<QueryOrderDetail> queryOrderDetailProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<SavedStateHandle> stateHandleProvider) {
    // Each javax.inject provider is wrapped as a Dagger provider, so this overload ends in the
    // same constructor as the one below.
    return new OrderDetailViewModel_Factory(Providers.asDaggerProvider(queryOrderDetailProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(stateHandleProvider));
  }

  public static OrderDetailViewModel_Factory create(
      Provider<QueryOrderDetail> queryOrderDetailProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new OrderDetailViewModel_Factory(queryOrderDetailProvider, mcLoggerProvider, stateHandleProvider);
  }

  public static OrderDetailViewModel newInstance(QueryOrderDetail queryOrderDetail,
      MCLogger mcLogger, SavedStateHandle stateHandle) {
    return new OrderDetailViewModel(queryOrderDetail, mcLogger, stateHandle);
  }
}
