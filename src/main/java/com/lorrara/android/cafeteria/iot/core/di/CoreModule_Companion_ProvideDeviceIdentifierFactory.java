/*
 * Supplies the device identifier string to the dependency graph by getting a Repository from its
 * provider on every get() call and passing it to CoreModule.Companion.provideDeviceIdentifier.
 * Nothing is cached here, so each request asks the module again. If the module method returns
 * null, a NullPointerException is thrown instead of the value being injected.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import com.lorrara.android.cafeteria.iot.core.repo.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_Companion_ProvideDeviceIdentifierFactory implements Factory<String> {
  // Source of the Repository. Whether every get() sees one shared instance depends on how the
  // component wraps this provider.
  private final Provider<Repository> repositoryProvider;

  public CoreModule_Companion_ProvideDeviceIdentifierFactory(
      Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public String get() {
    return provideDeviceIdentifier(repositoryProvider.get());
  }

  public static CoreModule_Companion_ProvideDeviceIdentifierFactory create(
      javax.inject.Provider<Repository> repositoryProvider) {
    return new CoreModule_Companion_ProvideDeviceIdentifierFactory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static CoreModule_Companion_ProvideDeviceIdentifierFactory create(
      Provider<Repository> repositoryProvider) {
    return new CoreModule_Companion_ProvideDeviceIdentifierFactory(repositoryProvider);
  }

  public static String provideDeviceIdentifier(Repository repository) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideDeviceIdentifier(repository));
  }
}
