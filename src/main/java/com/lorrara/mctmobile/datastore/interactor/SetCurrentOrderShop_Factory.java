/*
 * Supplies SetCurrentOrderShop objects built from a manage-shops repository and coroutine
 * dispatchers. The factory keeps one provider for each in final fields set by its constructor. get
 * reads both in that order and passes them to newInstance, which invokes the constructor and
 * returns a new object each time. The two static create overloads build the factory from
 * javax.inject providers, which are wrapped with Providers.asDaggerProvider, or from dagger
 * providers used directly.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SetCurrentOrderShop_Factory implements Factory<SetCurrentOrderShop> {
  private final Provider<ManageShopsRepositories> manageShopsRepositoriesProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public SetCurrentOrderShop_Factory(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.manageShopsRepositoriesProvider = manageShopsRepositoriesProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public SetCurrentOrderShop get() {
    // If the first provider throws, the second is never queried and the exception leaves get with
    // no SetCurrentOrderShop created.
    return newInstance(manageShopsRepositoriesProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static SetCurrentOrderShop_Factory create(
      javax.inject.Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new SetCurrentOrderShop_Factory(Providers.asDaggerProvider(manageShopsRepositoriesProvider), Providers.asDaggerProvider(appCoroutineDispatchersProvider));
  }

  public static SetCurrentOrderShop_Factory create(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new SetCurrentOrderShop_Factory(manageShopsRepositoriesProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Static and provider-free, for building an instance from dependencies that are already
   * resolved.
   */
  public static SetCurrentOrderShop newInstance(ManageShopsRepositories manageShopsRepositories,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    return new SetCurrentOrderShop(manageShopsRepositories, appCoroutineDispatchers);
  }
}
