/*
 * Supplies QueryOrderDetail instances by pulling an order-history repository and a dispatchers
 * object from the two stored providers. get fetches both values afresh on each call and passes
 * them to newInstance, which simply calls the constructor. The two create overloads differ only in
 * whether the incoming providers are javax.inject ones that must first be wrapped.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.OrderHistoryRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QueryOrderDetail_Factory implements Factory<QueryOrderDetail> {
  private final Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public QueryOrderDetail_Factory(
      Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.orderHistoryRepositoriesProvider = orderHistoryRepositoriesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public QueryOrderDetail get() {
    // Nothing is cached here, so repeated calls return distinct QueryOrderDetail objects, each
    // built from whatever the providers return at that moment.
    return newInstance(orderHistoryRepositoriesProvider.get(), dispatchersProvider.get());
  }

  public static QueryOrderDetail_Factory create(
      javax.inject.Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new QueryOrderDetail_Factory(Providers.asDaggerProvider(orderHistoryRepositoriesProvider), Providers.asDaggerProvider(dispatchersProvider));
  }

  public static QueryOrderDetail_Factory create(
      Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new QueryOrderDetail_Factory(orderHistoryRepositoriesProvider, dispatchersProvider);
  }

  /**
   * Usable without providers when the repository and dispatchers are already in hand.
   */
  public static QueryOrderDetail newInstance(OrderHistoryRepositories orderHistoryRepositories,
      AppCoroutineDispatchers dispatchers) {
    return new QueryOrderDetail(orderHistoryRepositories, dispatchers);
  }
}
