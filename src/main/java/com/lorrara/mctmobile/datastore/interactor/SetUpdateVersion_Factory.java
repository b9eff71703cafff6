/*
 * Supplies SetUpdateVersion objects that depend only on a settings repository, read from the
 * stored provider on each get call and passed to newInstance. The same settings repository type
 * also backs SetPrinterTicketCount_Factory.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.SettingsRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SetUpdateVersion_Factory implements Factory<SetUpdateVersion> {
  private final Provider<SettingsRepositories> settingsRepositoriesProvider;

  public SetUpdateVersion_Factory(Provider<SettingsRepositories> settingsRepositoriesProvider) {
    this.settingsRepositoriesProvider = settingsRepositoriesProvider;
  }

  @Override
  public SetUpdateVersion get() {
    return newInstance(settingsRepositoriesProvider.get());
  }

  public static SetUpdateVersion_Factory create(
      javax.inject.Provider<SettingsRepositories> settingsRepositoriesProvider) {
    // Wrapping lets a plain javax.inject provider be stored in the dagger Provider field.
    return new SetUpdateVersion_Factory(Providers.asDaggerProvider(settingsRepositoriesProvider));
  }

  public static SetUpdateVersion_Factory create(
      Provider<SettingsRepositories> settingsRepositoriesProvider) {
    return new SetUpdateVersion_Factory(settingsRepositoriesProvider);
  }

  /**
   * Builds one SetUpdateVersion from a repository already in hand, bypassing any provider.
   */
  public static SetUpdateVersion newInstance(SettingsRepositories settingsRepositories) {
    return new SetUpdateVersion(settingsRepositories);
  }
}
