/*
 * Supplies IotWorkerFactory instances built around a CleanHistoryMessageWorkerFactory. get() pulls
 * that dependency from its provider and hands it to newInstance, so each get() produces a separate
 * IotWorkerFactory even when the provider returns a shared worker factory.
 */
package com.lorrara.android.cafeteria.iot.core.worker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IotWorkerFactory_Factory implements Factory<IotWorkerFactory> {
  private final Provider<CleanHistoryMessageWorkerFactory> cleanHistoryMessageWorkerFactoryProvider;

  public IotWorkerFactory_Factory(
      Provider<CleanHistoryMessageWorkerFactory> cleanHistoryMessageWorkerFactoryProvider) {
    this.cleanHistoryMessageWorkerFactoryProvider = cleanHistoryMessageWorkerFactoryProvider;
  }

  @Override
  public IotWorkerFactory get() {
    return newInstance(cleanHistoryMessageWorkerFactoryProvider.get());
  }

  // Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, while the
  // overload below takes a Dagger Provider as it is.
  public static IotWorkerFactory_Factory create(
      javax.inject.Provider<CleanHistoryMessageWorkerFactory> cleanHistoryMessageWorkerFactoryProvider) {
    return new IotWorkerFactory_Factory(Providers.asDaggerProvider(cleanHistoryMessageWorkerFactoryProvider));
  }

  public static IotWorkerFactory_Factory create(
      Provider<CleanHistoryMessageWorkerFactory> cleanHistoryMessageWorkerFactoryProvider) {
    return new IotWorkerFactory_Factory(cleanHistoryMessageWorkerFactoryProvider);
  }

  // Direct construction without providers, for callers that already hold the dependency.
  public static IotWorkerFactory newInstance(
      CleanHistoryMessageWorkerFactory cleanHistoryMessageWorkerFactory) {
    return new IotWorkerFactory(cleanHistoryMessageWorkerFactory);
  }
}
