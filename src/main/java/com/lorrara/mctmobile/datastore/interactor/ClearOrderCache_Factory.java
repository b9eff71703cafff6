/*
 * Builds ClearOrderCache objects for Dagger's Factory contract from a provider of
 * ShopOrderRepositories. The provider is stored and only queried inside get(), so each get()
 * resolves the repository at that moment and passes it to newInstance, which calls the
 * constructor.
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
public final class ClearOrderCache_Factory implements Factory<ClearOrderCache> {
  // Held without being resolved, so building the factory never forces the repository to be
  // created.
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public ClearOrderCache_Factory(Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public ClearOrderCache get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static ClearOrderCache_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // end in the same constructor.
    return new ClearOrderCache_Factory(Providers.<ShopOrderRepositories>asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static ClearOrderCache_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new ClearOrderCache_Factory(shopOrderRepositoriesProvider);
  }

  public static ClearOrderCache newInstance(ShopOrderRepositories shopOrderRepositories) {
    return new ClearOrderCache(shopOrderRepositories);
  }
}
