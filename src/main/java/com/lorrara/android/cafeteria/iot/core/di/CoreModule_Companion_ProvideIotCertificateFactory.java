/*
 * Supplies the IotCert to the dependency graph by passing a Repository, fetched from the provider
 * on each get(), to CoreModule.Companion.provideIotCertificate. No result is kept, so every get()
 * asks the module again. A null certificate throws a NullPointerException rather than being
 * injected.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import com.lorrara.android.cafeteria.iot.core.repo.Repository;
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert;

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
public final class CoreModule_Companion_ProvideIotCertificateFactory implements Factory<IotCert> {
  private final Provider<Repository> repositoryProvider;

  public CoreModule_Companion_ProvideIotCertificateFactory(
      Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IotCert get() {
    return provideIotCertificate(repositoryProvider.get());
  }

  // Adapts a javax.inject.Provider into Dagger's own Provider type with
  // Providers.asDaggerProvider, so callers holding either interface can build this factory.
  public static CoreModule_Companion_ProvideIotCertificateFactory create(
      javax.inject.Provider<Repository> repositoryProvider) {
    return new CoreModule_Companion_ProvideIotCertificateFactory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static CoreModule_Companion_ProvideIotCertificateFactory create(
      Provider<Repository> repositoryProvider) {
    return new CoreModule_Companion_ProvideIotCertificateFactory(repositoryProvider);
  }

  public static IotCert provideIotCertificate(Repository repository) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideIotCertificate(repository));
  }
}
