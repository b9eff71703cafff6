/*
 * Supplies GetShopPaymentWaysById instances for Dagger, built from the ManageShopsRepositories
 * that a stored provider returns when get() runs.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories;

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
public final class GetShopPaymentWaysById_Factory implements Factory<GetShopPaymentWaysById> {
  // Held as a provider, not a repository, so each get() receives whatever instance the binding
  // yields at that time.
  private final Provider<ManageShopsRepositories> manageShopsRepositoriesProvider;

  public GetShopPaymentWaysById_Factory(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    this.manageShopsRepositoriesProvider = manageShopsRepositoriesProvider;
  }

  // Every call constructs a new GetShopPaymentWaysById through newInstance.
  @Override
  public GetShopPaymentWaysById get() {
    return newInstance(manageShopsRepositoriesProvider.get());
  }

  public static GetShopPaymentWaysById_Factory create(
      javax.inject.Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    // Wraps the javax.inject argument with asDaggerProvider to match the field type.
    return new GetShopPaymentWaysById_Factory(Providers.<ManageShopsRepositories>asDaggerProvider(manageShopsRepositoriesProvider));
  }

  public static GetShopPaymentWaysById_Factory create(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    return new GetShopPaymentWaysById_Factory(manageShopsRepositoriesProvider);
  }

  // Also callable directly with a repository, skipping the provider.
  public static GetShopPaymentWaysById newInstance(
      ManageShopsRepositories manageShopsRepositories) {
    return new GetShopPaymentWaysById(manageShopsRepositories);
  }
}
