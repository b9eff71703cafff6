/*
 * Supplies an IotDatabase built from a Context and a JsonConverter by delegating to
 * LocalModule.Companion.provideIotDatabase. The instance holds only the two providers. The get
 * method pulls one value from each provider, context first, and passes them to the static
 * provideIotDatabase, which turns a null result into a NullPointerException. The two create
 * overloads differ only in whether they take javax.inject providers, which they wrap with
 * Providers.asDaggerProvider, or Dagger's own Provider type.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import android.content.Context;

import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase;
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocalModule_Companion_ProvideIotDatabaseFactory implements Factory<IotDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public LocalModule_Companion_ProvideIotDatabaseFactory(Provider<Context> contextProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.contextProvider = contextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public IotDatabase get() {
    // Nothing is cached here: every call asks both providers again and reruns the module method,
    // so whether callers share one database depends on the providers and scoping around this
    // factory, not on this class.
    return provideIotDatabase(contextProvider.get(), jsonConverterProvider.get());
  }

  public static LocalModule_Companion_ProvideIotDatabaseFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<JsonConverter> jsonConverterProvider) {
    return new LocalModule_Companion_ProvideIotDatabaseFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(jsonConverterProvider));
  }

  public static LocalModule_Companion_ProvideIotDatabaseFactory create(
      Provider<Context> contextProvider, Provider<JsonConverter> jsonConverterProvider) {
    return new LocalModule_Companion_ProvideIotDatabaseFactory(contextProvider, jsonConverterProvider);
  }

  public static IotDatabase provideIotDatabase(Context context, JsonConverter jsonConverter) {
    return Preconditions.checkNotNullFromProvides(LocalModule.Companion.provideIotDatabase(context, jsonConverter));
  }
}
