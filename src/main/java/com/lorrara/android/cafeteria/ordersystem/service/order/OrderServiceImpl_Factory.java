/*
 * Dagger factory that builds OrderServiceImpl around an OrderServiceOnlineImpl taken from a
 * provider. get() reads the provider on each call and passes the result to newInstance, which
 * calls the constructor. The create overloads differ only in whether the provider must first be
 * wrapped as a Dagger provider.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderServiceImpl_Factory implements Factory<OrderServiceImpl> {
  private final Provider<OrderServiceOnlineImpl> onlineImplProvider;

  public OrderServiceImpl_Factory(Provider<OrderServiceOnlineImpl> onlineImplProvider) {
    this.onlineImplProvider = onlineImplProvider;
  }

  @Override
  public OrderServiceImpl get() {
    return newInstance(onlineImplProvider.get());
  }

  public static OrderServiceImpl_Factory create(
      javax.inject.Provider<OrderServiceOnlineImpl> onlineImplProvider) {
    return new OrderServiceImpl_Factory(Providers.asDaggerProvider(onlineImplProvider));
  }

  public static OrderServiceImpl_Factory create(Provider<OrderServiceOnlineImpl> onlineImplProvider) {
    return new OrderServiceImpl_Factory(onlineImplProvider);
  }

  /**
   * Static so that code holding an OrderServiceOnlineImpl can build the service without a factory
   * instance.
   */
  public static OrderServiceImpl newInstance(OrderServiceOnlineImpl onlineImpl) {
    return new OrderServiceImpl(onlineImpl);
  }
}
