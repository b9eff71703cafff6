/*
 * Supplies GetShopById objects for Dagger from a ManageShopsRepositories provider that the
 * constructor stores and get() resolves.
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
public final class GetShopById_Factory implements Factory<GetShopById> {
  private final Provider<ManageShopsRepositories> manageShopsRepositoriesProvider;

  public GetShopById_Factory(Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    this.manageShopsRepositoriesProvider = manageShopsRepositoriesProvider;
  }

  // Resolves the repository and builds a new GetShopById on each call; with a null provider, this
  // is where the NullPointerException is thrown.
  @Override
  public GetShopById get() {
    return newInstance(manageShopsRepositoriesProvider.get());
  }

  public static GetShopById_Factory create(
      javax.inject.Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider, since the field is typed
    // as the dagger.internal Provider.
    return new GetShopById_Factory(Providers.<ManageShopsRepositories>asDaggerProvider(manageShopsRepositoriesProvider));
  }

  public static GetShopById_Factory create(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    return new GetShopById_Factory(manageShopsRepositoriesProvider);
  }

  // Also usable without a provider when a repository is already at hand.
  public static GetShopById newInstance(ManageShopsRepositories manageShopsRepositories) {
    return new GetShopById(manageShopsRepositories);
  }
}
