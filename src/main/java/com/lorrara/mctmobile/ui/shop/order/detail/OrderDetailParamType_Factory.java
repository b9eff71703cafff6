/*
 * Builds OrderDetailParamType objects for Dagger by taking a kotlinx Json instance from the held
 * provider each time get runs and passing it to the constructor through newInstance.
 */
package com.lorrara.mctmobile.ui.shop.order.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

public final class OrderDetailParamType_Factory implements Factory<OrderDetailParamType> {
  private final Provider<Json> jsonProvider;

  public OrderDetailParamType_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public OrderDetailParamType get() {
    // Each call makes a new OrderDetailParamType, and the provider alone decides whether the Json
    // it hands over is shared between them.
    return newInstance(jsonProvider.get());
  }

  public static OrderDetailParamType_Factory create(javax.inject.Provider<Json> jsonProvider) {
    return new OrderDetailParamType_Factory(Providers.asDaggerProvider(jsonProvider));
  }

  public static OrderDetailParamType_Factory create(Provider<Json> jsonProvider) {
    return new OrderDetailParamType_Factory(jsonProvider);
  }

  public static OrderDetailParamType newInstance(Json json) {
    return new OrderDetailParamType(json);
  }
}
