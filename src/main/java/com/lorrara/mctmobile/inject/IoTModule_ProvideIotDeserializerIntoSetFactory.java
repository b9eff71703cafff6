/*
 * Supplies a Set of IotDeserializer.Factory values configured with a kotlinx Json instance: get()
 * resolves the Json provider and passes it to IoTModule.INSTANCE.provideIotDeserializerIntoSet.
 * The whole set comes from one module call. IoTModule_ProvideIotServiceFactory takes a provider of
 * this set type as its last argument.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.iot.core.IotDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Set;

import kotlinx.serialization.json.Json;

public final class IoTModule_ProvideIotDeserializerIntoSetFactory implements Factory<Set<IotDeserializer.Factory>> {
  private final Provider<Json> jsonProvider;

  public IoTModule_ProvideIotDeserializerIntoSetFactory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Set<IotDeserializer.Factory> get() {
    return provideIotDeserializerIntoSet(jsonProvider.get());
  }

  public static IoTModule_ProvideIotDeserializerIntoSetFactory create(
      javax.inject.Provider<Json> jsonProvider) {
    return new IoTModule_ProvideIotDeserializerIntoSetFactory(Providers.asDaggerProvider(jsonProvider));
  }

  public static IoTModule_ProvideIotDeserializerIntoSetFactory create(
      Provider<Json> jsonProvider) {
    return new IoTModule_ProvideIotDeserializerIntoSetFactory(jsonProvider);
  }

  /**
   * A null set fails here with NullPointerException, while an empty set passes.
   */
  public static Set<IotDeserializer.Factory> provideIotDeserializerIntoSet(Json json) {
    return Preconditions.checkNotNullFromProvides(IoTModule.INSTANCE.provideIotDeserializerIntoSet(json));
  }
}
