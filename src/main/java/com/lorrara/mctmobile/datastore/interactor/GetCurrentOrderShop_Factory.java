/*
 * Supplies GetCurrentOrderShop instances for Dagger from a ShopOrderRepositories provider.
 * Construction only stores the provider, and get() resolves it and passes the repository to
 * newInstance, so every returned object is new while the repository it holds depends on the
 * provider.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetCurrentOrderShop_Factory implements Factory<GetCurrentOrderShop> {
  // A null value here is not rejected; it surfaces as a NullPointerException on the first get().
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public GetCurrentOrderShop_Factory(Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public GetCurrentOrderShop get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static GetCurrentOrderShop_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    // The javax.inject overload wraps its argument with Providers.asDaggerProvider before calling
    // the constructor.
    return new GetCurrentOrderShop_Factory(Providers.<ShopOrderRepositories>asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static GetCurrentOrderShop_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new GetCurrentOrderShop_Factory(shopOrderRepositoriesProvider);
  }

  public static GetCurrentOrderShop newInstance(ShopOrderRepositories shopOrderRepositories) {
    return new GetCurrentOrderShop(shopOrderRepositories);
  }
}
