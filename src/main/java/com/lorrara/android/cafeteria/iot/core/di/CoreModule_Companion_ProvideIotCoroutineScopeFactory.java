/*
 * Builds the CoroutineScope for the IoT core from a CoroutineDispatcher: get() pulls a dispatcher
 * from its provider and hands it to CoreModule.Companion.provideIotCoroutineScope. This factory
 * calls the module method again on each get(), and only a caching wrapper such as the component's
 * DoubleCheck makes the scope shared. A null scope throws a NullPointerException.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_Companion_ProvideIotCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoreModule_Companion_ProvideIotCoroutineScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideIotCoroutineScope(dispatcherProvider.get());
  }

  // Accepts a javax.inject provider and converts it with Providers.asDaggerProvider. The overload
  // below takes a Dagger provider unchanged.
  public static CoreModule_Companion_ProvideIotCoroutineScopeFactory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoreModule_Companion_ProvideIotCoroutineScopeFactory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CoreModule_Companion_ProvideIotCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoreModule_Companion_ProvideIotCoroutineScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope provideIotCoroutineScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideIotCoroutineScope(dispatcher));
  }
}
