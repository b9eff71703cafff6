/*
 * Supplies AppCoroutineDispatchers from AppModule without any inputs, through a single shared
 * factory object.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  @Override
  public AppCoroutineDispatchers get() {
    return provideCoroutineDispatchers();
  }

  public static AppModule_ProvideCoroutineDispatchersFactory create() {
    // Every create() call returns the same object. The JVM builds it once, when InstanceHolder is
    // first used, and class initialization makes concurrent first calls see that one instance.
    return InstanceHolder.INSTANCE;
  }

  public static AppCoroutineDispatchers provideCoroutineDispatchers() {
    // Asks the module on each call, and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineDispatchers());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideCoroutineDispatchersFactory INSTANCE = new AppModule_ProvideCoroutineDispatchersFactory();
  }
}
