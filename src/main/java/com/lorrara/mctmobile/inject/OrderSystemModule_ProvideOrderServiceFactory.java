/*
 * Derives an OrderService from an OrderSystemService by calling
 * OrderSystemModule.INSTANCE.provideOrderService. Each get() resolves the OrderSystemService from
 * its provider first, so whether the order system is built anew or reused depends on that
 * provider; this class keeps no copy.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemService;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderSystemModule_ProvideOrderServiceFactory implements Factory<OrderService> {
  private final Provider<OrderSystemService> orderSystemServiceProvider;

  public OrderSystemModule_ProvideOrderServiceFactory(
      Provider<OrderSystemService> orderSystemServiceProvider) {
    this.orderSystemServiceProvider = orderSystemServiceProvider;
  }

  @Override
  public OrderService get() {
    // The OrderSystemService is resolved per call, not at construction.
    return provideOrderService(orderSystemServiceProvider.get());
  }

  public static OrderSystemModule_ProvideOrderServiceFactory create(
      javax.inject.Provider<OrderSystemService> orderSystemServiceProvider) {
    // Adapts a javax.inject provider into a Dagger provider before storing it.
    return new OrderSystemModule_ProvideOrderServiceFactory(Providers.asDaggerProvider(orderSystemServiceProvider));
  }

  public static OrderSystemModule_ProvideOrderServiceFactory create(
      Provider<OrderSystemService> orderSystemServiceProvider) {
    return new OrderSystemModule_ProvideOrderServiceFactory(orderSystemServiceProvider);
  }

  public static OrderService provideOrderService(OrderSystemService orderSystemService) {
    // Throws rather than returning null when the module yields no OrderService.
    return Preconditions.checkNotNullFromProvides(OrderSystemModule.INSTANCE.provideOrderService(orderSystemService));
  }
}
