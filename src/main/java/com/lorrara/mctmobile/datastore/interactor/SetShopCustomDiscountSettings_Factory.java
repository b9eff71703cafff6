/*
 * Builds SetShopCustomDiscountSettings objects from a custom-discount-settings repository, the
 * factory's single dependency, held in a final provider field. Each get call resolves that
 * provider and passes the repository to newInstance, which calls the constructor, so no object is
 * shared between calls. Callers create the factory with either a javax.inject provider, adapted by
 * Providers.asDaggerProvider, or a dagger provider taken as it is.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.CustomDiscountSettingsRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SetShopCustomDiscountSettings_Factory implements Factory<SetShopCustomDiscountSettings> {
  private final Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider;

  public SetShopCustomDiscountSettings_Factory(
      Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider) {
    this.customDiscountSettingsRepositoriesProvider = customDiscountSettingsRepositoriesProvider;
  }

  @Override
  public SetShopCustomDiscountSettings get() {
    // Whatever the provider returns decides whether one repository is shared across the objects
    // built here.
    return newInstance(customDiscountSettingsRepositoriesProvider.get());
  }

  public static SetShopCustomDiscountSettings_Factory create(
      javax.inject.Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider) {
    return new SetShopCustomDiscountSettings_Factory(Providers.asDaggerProvider(customDiscountSettingsRepositoriesProvider));
  }

  public static SetShopCustomDiscountSettings_Factory create(
      Provider<CustomDiscountSettingsRepositories> customDiscountSettingsRepositoriesProvider) {
    return new SetShopCustomDiscountSettings_Factory(customDiscountSettingsRepositoriesProvider);
  }

  public static SetShopCustomDiscountSettings newInstance(
      CustomDiscountSettingsRepositories customDiscountSettingsRepositories) {
    return new SetShopCustomDiscountSettings(customDiscountSettingsRepositories);
  }
}
