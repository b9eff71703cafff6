/*
 * Supplies a List of AppMigration by fetching a UserService from its provider and passing it to
 * AppMigrationModule's provideAppMigrationList. This is the same list type that
 * AppMigrationModule_ProvideAppMigrationsFactory in this package reads through its migrations
 * provider.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.user.UserService;
import com.lorrara.cafeteria.android.appmigration.AppMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class AppMigrationModule_ProvideAppMigrationListFactory implements Factory<List<AppMigration>> {
  private final Provider<UserService> userServiceProvider;

  public AppMigrationModule_ProvideAppMigrationListFactory(
      Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public List<AppMigration> get() {
    // The UserService is resolved on every call, so each get() asks the module for a list built
    // from whatever UserService the provider returns at that moment.
    return provideAppMigrationList(userServiceProvider.get());
  }

  public static AppMigrationModule_ProvideAppMigrationListFactory create(
      javax.inject.Provider<UserService> userServiceProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider, and the other overload
    // stores its provider directly.
    return new AppMigrationModule_ProvideAppMigrationListFactory(Providers.asDaggerProvider(userServiceProvider));
  }

  public static AppMigrationModule_ProvideAppMigrationListFactory create(
      Provider<UserService> userServiceProvider) {
    return new AppMigrationModule_ProvideAppMigrationListFactory(userServiceProvider);
  }

  public static List<AppMigration> provideAppMigrationList(UserService userService) {
    // A null list from the module raises NullPointerException here, while an empty list passes the
    // check unchanged.
    return Preconditions.checkNotNullFromProvides(AppMigrationModule.INSTANCE.provideAppMigrationList(userService));
  }
}
