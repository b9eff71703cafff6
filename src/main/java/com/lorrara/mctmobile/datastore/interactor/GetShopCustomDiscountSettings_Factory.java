/*
 * Produces GetShopCustomDiscountSettings objects for Dagger, each holding a
 * CustomDiscountSettingsRepositories taken from a stored provider. create picks the constructor
 * path, get() resolves the provider at call time, and newInstance is the one place the constructor
 * is invoked, so callers with a ready repository can bypass the provider entirely.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.CustomDiscountSettingsRepositories;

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
public final class GetShopCustomDiscountSettings_Factory implements Factory<GetShopCustomDiscountSettings> {
  // Resolution is deferred to get(), so creating this factory does not require the repository to
  // be constructible yet.
  private final Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider;

  public GetShopCustomDiscountSettings_Factory(
      Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider) {
    this.customDiscountSettingsRepositoriesProvider = customDiscountSettingsRepositoriesProvider;
  }

  @Override
  public GetShopCustomDiscountSettings get() {
    return newInstance(customDiscountSettingsRepositoriesProvider.get());
  }

  public static GetShopCustomDiscountSettings_Factory create(
      javax.inject.Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider; otherwise this
    // overload matches the one below.
    return new GetShopCustomDiscountSettings_Factory(Providers.<CustomDiscountSettingsRepositories>asDaggerProvider(customDiscountSettingsRepositoriesProvider));
  }

  public static GetShopCustomDiscountSettings_Factory create(
      Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider) {
    return new GetShopCustomDiscountSettings_Factory(customDiscountSettingsRepositoriesProvider);
  }

  public static GetShopCustomDiscountSettings newInstance(
      CustomDiscountSettingsRepositories customDiscountSettingsRepositories) {
    return new GetShopCustomDiscountSettings(customDiscountSettingsRepositories);
  }
}
