/*
 * Builds GetShopCanModifyPaymentWayById objects for Dagger from a provider of
 * ManageShopsRepositories. The provider is stored at construction and queried only inside get(),
 * which passes the result to newInstance, so the repository is resolved on every call and each
 * call yields a new object.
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
public final class GetShopCanModifyPaymentWayById_Factory implements Factory<GetShopCanModifyPaymentWayById> {
  // Not checked for null; a null provider is only detected when get() calls it.
  private final Provider<ManageShopsRepositories> manageShopsRepositoriesProvider;

  public GetShopCanModifyPaymentWayById_Factory(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    this.manageShopsRepositoriesProvider = manageShopsRepositoriesProvider;
  }

  @Override
  public GetShopCanModifyPaymentWayById get() {
    return newInstance(manageShopsRepositoriesProvider.get());
  }

  public static GetShopCanModifyPaymentWayById_Factory create(
      javax.inject.Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    // Adapter overload: the javax.inject provider is wrapped with asDaggerProvider and then
    // handled like the other create.
    return new GetShopCanModifyPaymentWayById_Factory(Providers.<ManageShopsRepositories>asDaggerProvider(manageShopsRepositoriesProvider));
  }

  public static GetShopCanModifyPaymentWayById_Factory create(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider) {
    return new GetShopCanModifyPaymentWayById_Factory(manageShopsRepositoriesProvider);
  }

  public static GetShopCanModifyPaymentWayById newInstance(
      ManageShopsRepositories manageShopsRepositories) {
    return new GetShopCanModifyPaymentWayById(manageShopsRepositories);
  }
}
