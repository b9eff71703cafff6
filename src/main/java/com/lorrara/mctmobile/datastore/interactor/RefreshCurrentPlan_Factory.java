/*
 * Creates RefreshCurrentPlan objects from a shop-order repository provider and a
 * coroutine-dispatchers provider held in final fields. get resolves the repository and then the
 * dispatchers and forwards them to newInstance, producing a new object per call. Callers that hold
 * javax.inject providers use the first create overload, which wraps them with
 * Providers.asDaggerProvider, while the second create passes dagger providers straight through.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RefreshCurrentPlan_Factory implements Factory<RefreshCurrentPlan> {
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public RefreshCurrentPlan_Factory(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public RefreshCurrentPlan get() {
    // The argument order must match the RefreshCurrentPlan constructor: repository first,
    // dispatchers second.
    return newInstance(shopOrderRepositoriesProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static RefreshCurrentPlan_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new RefreshCurrentPlan_Factory(Providers.asDaggerProvider(shopOrderRepositoriesProvider), Providers.asDaggerProvider(appCoroutineDispatchersProvider));
  }

  public static RefreshCurrentPlan_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new RefreshCurrentPlan_Factory(shopOrderRepositoriesProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Static, so code can build a RefreshCurrentPlan directly from resolved dependencies without
   * creating a factory.
   */
  public static RefreshCurrentPlan newInstance(ShopOrderRepositories shopOrderRepositories,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    return new RefreshCurrentPlan(shopOrderRepositories, appCoroutineDispatchers);
  }
}
