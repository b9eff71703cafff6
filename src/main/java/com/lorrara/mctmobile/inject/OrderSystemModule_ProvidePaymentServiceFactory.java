/*
 * Derives a PaymentService from an OrderSystemService through
 * OrderSystemModule.INSTANCE.providePaymentService. It takes the same input type as the
 * OrderService factory, and each get() call resolves that input anew from its provider without
 * caching anything.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderSystemModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  private final Provider<OrderSystemService> orderSystemServiceProvider;

  public OrderSystemModule_ProvidePaymentServiceFactory(
      Provider<OrderSystemService> orderSystemServiceProvider) {
    this.orderSystemServiceProvider = orderSystemServiceProvider;
  }

  @Override
  public PaymentService get() {
    // The OrderSystemService is fetched at call time.
    return providePaymentService(orderSystemServiceProvider.get());
  }

  public static OrderSystemModule_ProvidePaymentServiceFactory create(
      javax.inject.Provider<OrderSystemService> orderSystemServiceProvider) {
    // Converts a javax.inject provider with Providers.asDaggerProvider; the other overload stores
    // the Dagger provider directly.
    return new OrderSystemModule_ProvidePaymentServiceFactory(Providers.asDaggerProvider(orderSystemServiceProvider));
  }

  public static OrderSystemModule_ProvidePaymentServiceFactory create(
      Provider<OrderSystemService> orderSystemServiceProvider) {
    return new OrderSystemModule_ProvidePaymentServiceFactory(orderSystemServiceProvider);
  }

  public static PaymentService providePaymentService(OrderSystemService orderSystemService) {
    // Static path for callers that already hold an OrderSystemService; a null from the module
    // raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(OrderSystemModule.INSTANCE.providePaymentService(orderSystemService));
  }
}
