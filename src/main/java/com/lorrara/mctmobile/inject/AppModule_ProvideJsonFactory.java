/*
 * Hands Dagger the Json built by AppModule: each get() calls the module's provideJson again, with
 * no caching here, and Preconditions rejects a null result.
 */
package com.lorrara.mctmobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.serialization.json.Json;

public final class AppModule_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static AppModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJson());
  }

  /**
   * Loaded on the first create(), so the one shared factory is built lazily.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideJsonFactory INSTANCE = new AppModule_ProvideJsonFactory();
  }
}
