/*
 * Creates SetOrderMode objects whose only dependency is a shop-order repository, fetched from the
 * stored provider each time get runs and handed to newInstance. The create overloads build the
 * factory from either a javax.inject provider, which is wrapped first, or a dagger provider.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SetOrderMode_Factory implements Factory<SetOrderMode> {
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public SetOrderMode_Factory(Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public SetOrderMode get() {
    // No caching here, so each call yields a distinct SetOrderMode.
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static SetOrderMode_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new SetOrderMode_Factory(Providers.asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static SetOrderMode_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new SetOrderMode_Factory(shopOrderRepositoriesProvider);
  }

  /**
   * Callable directly with an existing repository, skipping the provider.
   */
  public static SetOrderMode newInstance(ShopOrderRepositories shopOrderRepositories) {
    return new SetOrderMode(shopOrderRepositories);
  }
}
