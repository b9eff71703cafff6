/*
 * Hands Dagger the module's IO dispatcher through one shared, stateless factory object and rejects
 * a null result from the module method.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_Companion_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  // InstanceHolder is loaded only on first use, and the JVM initializes a class once, so every
  // caller gets the same factory.
  public static CoreModule_Companion_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideIODispatcher());
  }

  private static final class InstanceHolder {
    static final CoreModule_Companion_ProvideIODispatcherFactory INSTANCE = new CoreModule_Companion_ProvideIODispatcherFactory();
  }
}
