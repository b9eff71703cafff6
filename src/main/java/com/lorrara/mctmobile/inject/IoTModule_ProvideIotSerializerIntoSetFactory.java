/*
 * Supplies a Set of IotSerializer.Factory values built with a kotlinx Json instance, mirroring the
 * deserializer factory beside it: resolve Json on each get(), call
 * IoTModule.INSTANCE.provideIotSerializerIntoSet and reject a null set.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.iot.core.IotSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Set;

import kotlinx.serialization.json.Json;

public final class IoTModule_ProvideIotSerializerIntoSetFactory implements Factory<Set<IotSerializer.Factory>> {
  /**
   * The Json instance is not cached here; each get() asks this provider again.
   */
  private final Provider<Json> jsonProvider;

  public IoTModule_ProvideIotSerializerIntoSetFactory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Set<IotSerializer.Factory> get() {
    return provideIotSerializerIntoSet(jsonProvider.get());
  }

  public static IoTModule_ProvideIotSerializerIntoSetFactory create(
      javax.inject.Provider<Json> jsonProvider) {
    return new IoTModule_ProvideIotSerializerIntoSetFactory(Providers.asDaggerProvider(jsonProvider));
  }

  public static IoTModule_ProvideIotSerializerIntoSetFactory create(
      Provider<Json> jsonProvider) {
    return new IoTModule_ProvideIotSerializerIntoSetFactory(jsonProvider);
  }

  /**
   * An empty set passes the check; only a null return throws NullPointerException.
   */
  public static Set<IotSerializer.Factory> provideIotSerializerIntoSet(Json json) {
    return Preconditions.checkNotNullFromProvides(IoTModule.INSTANCE.provideIotSerializerIntoSet(json));
  }
}
