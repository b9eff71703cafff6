/*
 * Produces DecreaseOrderDish objects for Dagger from a lazily resolved ShopOrderRepositories
 * provider. A create overload builds the factory, and each later get() fetches the repository and
 * delegates to newInstance, the single place the constructor is called.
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
public final class DecreaseOrderDish_Factory implements Factory<DecreaseOrderDish> {
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  // Stores the provider without calling it, so the repository need not exist when the factory is
  // built.
  public DecreaseOrderDish_Factory(Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public DecreaseOrderDish get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static DecreaseOrderDish_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider to the dagger.internal type the
    // field requires.
    return new DecreaseOrderDish_Factory(Providers.<ShopOrderRepositories>asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static DecreaseOrderDish_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new DecreaseOrderDish_Factory(shopOrderRepositoriesProvider);
  }

  public static DecreaseOrderDish newInstance(ShopOrderRepositories shopOrderRepositories) {
    return new DecreaseOrderDish(shopOrderRepositories);
  }
}
