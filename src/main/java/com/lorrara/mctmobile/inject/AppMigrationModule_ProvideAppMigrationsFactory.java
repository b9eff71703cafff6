/*
 * Supplies an AppMigrations object by collecting a logger, a SettingRecord and a list of
 * AppMigration entries from three providers and passing them to AppMigrationModule's
 * provideAppMigrations. The list arrives as an injected value of its own, so resolving it can in
 * turn resolve that list's dependencies. All three inputs are fetched again on each get(), so
 * whether repeated calls share state is decided by the providers and the module method, not here.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.cafeteria.android.appmigration.AppMigration;
import com.lorrara.cafeteria.android.appmigration.AppMigrations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class AppMigrationModule_ProvideAppMigrationsFactory implements Factory<AppMigrations> {
  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<SettingRecord> settingRecordProvider;

  /**
   * The provider yields the whole list in one get(). This factory neither copies nor inspects the
   * list, so its order and content are set entirely by whatever supplies it.
   */
  private final Provider<List<AppMigration>> migrationsProvider;

  public AppMigrationModule_ProvideAppMigrationsFactory(Provider<MCLogger> mcLoggerProvider,
      Provider<SettingRecord> settingRecordProvider,
      Provider<List<AppMigration>> migrationsProvider) {
    this.mcLoggerProvider = mcLoggerProvider;
    this.settingRecordProvider = settingRecordProvider;
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public AppMigrations get() {
    // Providers are queried left to right: logger, then setting record, then migrations. An
    // exception in an earlier one prevents the later ones from being resolved.
    return provideAppMigrations(mcLoggerProvider.get(), settingRecordProvider.get(), migrationsProvider.get());
  }

  public static AppMigrationModule_ProvideAppMigrationsFactory create(
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<SettingRecord> settingRecordProvider,
      javax.inject.Provider<List<AppMigration>> migrationsProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, in the same order as
    // the constructor parameters.
    return new AppMigrationModule_ProvideAppMigrationsFactory(Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(settingRecordProvider), Providers.asDaggerProvider(migrationsProvider));
  }

  public static AppMigrationModule_ProvideAppMigrationsFactory create(
      Provider<MCLogger> mcLoggerProvider, Provider<SettingRecord> settingRecordProvider,
      Provider<List<AppMigration>> migrationsProvider) {
    return new AppMigrationModule_ProvideAppMigrationsFactory(mcLoggerProvider, settingRecordProvider, migrationsProvider);
  }

  public static AppMigrations provideAppMigrations(MCLogger mcLogger, SettingRecord settingRecord,
      List<AppMigration> migrations) {
    // The null check covers only the AppMigrations returned by the module, not the three inputs
    // passed to it.
    return Preconditions.checkNotNullFromProvides(AppMigrationModule.INSTANCE.provideAppMigrations(mcLogger, settingRecord, migrations));
  }
}
