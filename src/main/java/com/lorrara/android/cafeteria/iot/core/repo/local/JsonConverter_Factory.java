/*
 * Builds JsonConverter objects for injection: get() pulls a Json from the stored provider and
 * passes it to newInstance, which calls the constructor, so every get() yields a new converter
 * even if the provider hands back a shared Json.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonConverter_Factory implements Factory<JsonConverter> {
  private final Provider<Json> jsonProvider;

  public JsonConverter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public JsonConverter get() {
    return newInstance(jsonProvider.get());
  }

  // Wraps a javax.inject provider as a Dagger provider so that both provider kinds end up in the
  // same field.
  public static JsonConverter_Factory create(javax.inject.Provider<Json> jsonProvider) {
    return new JsonConverter_Factory(Providers.asDaggerProvider(jsonProvider));
  }

  public static JsonConverter_Factory create(Provider<Json> jsonProvider) {
    return new JsonConverter_Factory(jsonProvider);
  }

  public static JsonConverter newInstance(Json json) {
    return new JsonConverter(json);
  }
}
