/*
 * Builds SelectCustomDiscount objects from a single shop-order repository provider, with no
 * dispatchers involved. get asks the provider for a repository on each call and passes it to
 * newInstance, so nothing is reused between calls.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectCustomDiscount_Factory implements Factory<SelectCustomDiscount> {
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public SelectCustomDiscount_Factory(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public SelectCustomDiscount get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static SelectCustomDiscount_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    // The javax.inject provider is adapted to dagger's Provider type before being stored, so get
    // works the same for either overload.
    return new SelectCustomDiscount_Factory(Providers.asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static SelectCustomDiscount_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new SelectCustomDiscount_Factory(shopOrderRepositoriesProvider);
  }

  public static SelectCustomDiscount newInstance(
      ShopOrderRepositories shopOrderRepositories) {
    return new SelectCustomDiscount(shopOrderRepositories);
  }
}
