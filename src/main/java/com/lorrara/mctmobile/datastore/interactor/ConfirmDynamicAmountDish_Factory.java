/*
 * Supplies ConfirmDynamicAmountDish instances through Dagger's Factory interface, taking its
 * single ShopOrderRepositories dependency from a stored provider. Control runs from create to the
 * constructor, and then to get, which pulls the repository and hands it to newInstance.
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
public final class ConfirmDynamicAmountDish_Factory implements Factory<ConfirmDynamicAmountDish> {
  // Only read in get(); if it is null, the first get() call throws NullPointerException, not the
  // constructor.
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public ConfirmDynamicAmountDish_Factory(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  @Override
  public ConfirmDynamicAmountDish get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static ConfirmDynamicAmountDish_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new ConfirmDynamicAmountDish_Factory(Providers.<ShopOrderRepositories>asDaggerProvider(shopOrderRepositoriesProvider));
  }

  public static ConfirmDynamicAmountDish_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new ConfirmDynamicAmountDish_Factory(shopOrderRepositoriesProvider);
  }

  // Static, so callers that already hold a repository can build the object directly without any
  // provider.
  public static ConfirmDynamicAmountDish newInstance(ShopOrderRepositories shopOrderRepositories) {
    return new ConfirmDynamicAmountDish(shopOrderRepositories);
  }
}
