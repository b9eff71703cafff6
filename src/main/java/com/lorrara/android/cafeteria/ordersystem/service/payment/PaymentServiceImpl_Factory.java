/*
 * Builds PaymentServiceImpl objects for Dagger from four providers: one each for the checkout, old
 * and face payment services, and one for the logger. The constructor only stores the providers.
 * get() asks each provider for its value, in argument order, and passes the results through
 * newInstance into a new PaymentServiceImpl. The two create overloads differ only in whether
 * javax.inject providers must first be wrapped as Dagger providers.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.CheckoutPaymentService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.face.FacePaymentService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentServiceImpl_Factory implements Factory<PaymentServiceImpl> {
  private final Provider<CheckoutPaymentService> checkoutPaymentServiceProvider;

  private final Provider<OldPaymentService> oldPaymentServiceProvider;

  private final Provider<FacePaymentService> facePaymentServiceProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  /**
   * Asks nothing of the providers here, so building the factory cannot fail on a missing
   * dependency; any such failure shows up at the first get().
   */
  public PaymentServiceImpl_Factory(
      Provider<CheckoutPaymentService> checkoutPaymentServiceProvider,
      Provider<OldPaymentService> oldPaymentServiceProvider,
      Provider<FacePaymentService> facePaymentServiceProvider,
      Provider<MCLogger> mcLoggerProvider) {
    this.checkoutPaymentServiceProvider = checkoutPaymentServiceProvider;
    this.oldPaymentServiceProvider = oldPaymentServiceProvider;
    this.facePaymentServiceProvider = facePaymentServiceProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public PaymentServiceImpl get() {
    // Java evaluates the four get() calls left to right, so if one throws, the later providers are
    // not asked and no PaymentServiceImpl is built. Each call constructs a fresh
    // PaymentServiceImpl, while whether the inner services are shared between calls is decided by
    // the providers.
    return newInstance(checkoutPaymentServiceProvider.get(), oldPaymentServiceProvider.get(), facePaymentServiceProvider.get(), mcLoggerProvider.get());
  }

  public static PaymentServiceImpl_Factory create(
      javax.inject.Provider<CheckoutPaymentService> checkoutPaymentServiceProvider,
      javax.inject.Provider<OldPaymentService> oldPaymentServiceProvider,
      javax.inject.Provider<FacePaymentService> facePaymentServiceProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the fields can keep the
    // Dagger provider type.
    return new PaymentServiceImpl_Factory(Providers.asDaggerProvider(checkoutPaymentServiceProvider), Providers.asDaggerProvider(oldPaymentServiceProvider), Providers.asDaggerProvider(facePaymentServiceProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  public static PaymentServiceImpl_Factory create(
      Provider<CheckoutPaymentService> checkoutPaymentServiceProvider,
      Provider<OldPaymentService> oldPaymentServiceProvider,
      Provider<FacePaymentService> facePaymentServiceProvider,
      Provider<MCLogger> mcLoggerProvider) {
    // Dagger providers are stored unchanged, so each field holds the caller's own provider object.
    return new PaymentServiceImpl_Factory(checkoutPaymentServiceProvider, oldPaymentServiceProvider, facePaymentServiceProvider, mcLoggerProvider);
  }

  /**
   * Lets callers construct a PaymentServiceImpl from ready values without any provider; the
   * arguments are positional and must match the constructor's order.
   */
  public static PaymentServiceImpl newInstance(CheckoutPaymentService checkoutPaymentService,
      OldPaymentService oldPaymentService, FacePaymentService facePaymentService,
      MCLogger mcLogger) {
    return new PaymentServiceImpl(checkoutPaymentService, oldPaymentService, facePaymentService, mcLogger);
  }
}
