/*
 * Produces RefundByProduct objects that depend on an order-history repository and coroutine
 * dispatchers, each obtained from its own provider. The providers are fixed at construction and
 * read only inside get, which calls newInstance with their current values, so every request gets a
 * new RefundByProduct. The static create methods build the factory, one accepting javax.inject
 * providers and adapting them, the other taking dagger providers as they are.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.OrderHistoryRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RefundByProduct_Factory implements Factory<RefundByProduct> {
  /**
   * Same repository type as QueryOrderDetail_Factory uses; whether both receive one instance
   * depends on the provider passed in.
   */
  private final Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public RefundByProduct_Factory(
      Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.orderHistoryRepositoriesProvider = orderHistoryRepositoriesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RefundByProduct get() {
    return newInstance(orderHistoryRepositoriesProvider.get(), dispatchersProvider.get());
  }

  public static RefundByProduct_Factory create(
      javax.inject.Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new RefundByProduct_Factory(Providers.asDaggerProvider(orderHistoryRepositoriesProvider), Providers.asDaggerProvider(dispatchersProvider));
  }

  public static RefundByProduct_Factory create(
      Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new RefundByProduct_Factory(orderHistoryRepositoriesProvider, dispatchersProvider);
  }

  public static RefundByProduct newInstance(OrderHistoryRepositories orderHistoryRepositories,
      AppCoroutineDispatchers dispatchers) {
    return new RefundByProduct(orderHistoryRepositories, dispatchers);
  }
}
