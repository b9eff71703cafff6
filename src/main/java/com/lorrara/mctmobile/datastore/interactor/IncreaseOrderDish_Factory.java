/*
 * Creates IncreaseOrderDish objects for Dagger from a ShopOrderRepositories provider; the
 * constructor stores it, and get() resolves it and calls newInstance, giving a fresh object on
 * each call.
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
public final class IncreaseOrderDish_Factory implements Factory<IncreaseOrderDish> {
  // A null provider is accepted here and fails with NullPointerException on the first get().
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public IncreaseOrderDish_Factory(Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public IncreaseOrderDish get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static IncreaseOrderDish_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    // Adapts a javax.inject provider through Providers.asDaggerProvider before constructing the
    // factory.
    return new IncreaseOrderDish_Factory(Providers.<ShopOrderRepositories>asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static IncreaseOrderDish_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new IncreaseOrderDish_Factory(shopOrderRepositoriesProvider);
  }

  // The only place in this class that calls the IncreaseOrderDish constructor.
  public static IncreaseOrderDish newInstance(ShopOrderRepositories shopOrderRepositories) {
    return new IncreaseOrderDish(shopOrderRepositories);
  }
}
