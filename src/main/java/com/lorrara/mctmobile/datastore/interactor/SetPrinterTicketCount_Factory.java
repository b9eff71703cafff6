/*
 * Provides SetPrinterTicketCount objects built around a settings repository obtained from a single
 * provider. get pulls a repository from that provider on every call and passes it to newInstance,
 * so each result is a new object.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.mctmobile.datastore.repositories.SettingsRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SetPrinterTicketCount_Factory implements Factory<SetPrinterTicketCount> {
  private final Provider<SettingsRepositories> settingsRepositoriesProvider;

  public SetPrinterTicketCount_Factory(
      Provider<SettingsRepositories> settingsRepositoriesProvider) {
    this.settingsRepositoriesProvider = settingsRepositoriesProvider;
  }

  @Override
  public SetPrinterTicketCount get() {
    return newInstance(settingsRepositoriesProvider.get());
  }

  public static SetPrinterTicketCount_Factory create(
      javax.inject.Provider<SettingsRepositories> settingsRepositoriesProvider) {
    // Adapts the javax.inject provider so the factory stores only dagger's Provider type.
    return new SetPrinterTicketCount_Factory(Providers.asDaggerProvider(settingsRepositoriesProvider));
  }

  public static SetPrinterTicketCount_Factory create(
      Provider<SettingsRepositories> settingsRepositoriesProvider) {
    return new SetPrinterTicketCount_Factory(settingsRepositoriesProvider);
  }

  /**
   * Static, letting callers construct the object from a repository they already hold.
   */
  public static SetPrinterTicketCount newInstance(SettingsRepositories settingsRepositories) {
    return new SetPrinterTicketCount(settingsRepositories);
  }
}
