/*
 * Supplies the module's Json through one shared factory object, rejecting a null result.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_Companion_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static CoreModule_Companion_ProvideJsonFactory create() {
    // Lazily created shared factory, as with the dispatcher factory.
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    // The factory keeps no Json of its own: each call runs generateDefaultConfigJson again, so the
    // single shared instance depends on the module's @Singleton scope.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideJson());
  }

  private static final class InstanceHolder {
    static final CoreModule_Companion_ProvideJsonFactory INSTANCE = new CoreModule_Companion_ProvideJsonFactory();
  }
}
