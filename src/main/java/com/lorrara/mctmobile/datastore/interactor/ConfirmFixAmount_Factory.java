/*
 * Creates ConfirmFixAmount objects on demand for Dagger, using a provider of ShopOrderRepositories
 * that is stored at construction and resolved on every get().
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
public final class ConfirmFixAmount_Factory implements Factory<ConfirmFixAmount> {
  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  public ConfirmFixAmount_Factory(Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
  }

  // Each call constructs a fresh ConfirmFixAmount; the repository passed in is whatever the
  // provider returns at that moment, so any sharing depends on the provider's scope.
  @Override
  public ConfirmFixAmount get() {
    return newInstance(shopOrderRepositoriesProvider.get());
  }

  public static ConfirmFixAmount_Factory create(
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new ConfirmFixAmount_Factory(Providers.<ShopOrderRepositories>asDaggerProvider(shopOrderRepositoriesProvider));
  }

  // Takes the Dagger provider type as is, while the overload above first adapts a javax.inject
  // one.
  public static ConfirmFixAmount_Factory create(
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider) {
    return new ConfirmFixAmount_Factory(shopOrderRepositoriesProvider);
  }

  public static ConfirmFixAmount newInstance(ShopOrderRepositories shopOrderRepositories) {
    return new ConfirmFixAmount(shopOrderRepositories);
  }
}
