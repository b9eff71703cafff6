/*
 * Creates UpdateDynamicAmountDish objects from a shop-order repository, the only dependency,
 * obtained through one provider kept in a final field. get resolves the provider and forwards the
 * repository to newInstance each time, so every call returns a new object.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateDynamicAmountDish_Factory implements Factory<UpdateDynamicAmountDish> {
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public UpdateDynamicAmountDish_Factory(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public UpdateDynamicAmountDish get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static UpdateDynamicAmountDish_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    // This overload adapts a javax.inject provider first, while the one below stores a dagger
    // provider unchanged.
    return new UpdateDynamicAmountDish_Factory(Providers.asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static UpdateDynamicAmountDish_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new UpdateDynamicAmountDish_Factory(shopOrderRepositoriesProvider);
  }

  /**
   * Static, so an instance can be built directly from a repository without the factory.
   */
  public static UpdateDynamicAmountDish newInstance(
      ShopOrderRepositories shopOrderRepositories) {
    return new UpdateDynamicAmountDish(shopOrderRepositories);
  }
}
