/*
 * Builds OldPaymentService objects for Dagger from providers of the old payment API, the logger,
 * the i18n configuration and the order status query service. Nothing is resolved until get(),
 * which reads the four providers in turn and hands their values to newInstance, which calls the
 * OldPaymentService constructor. OldPaymentService is itself an input to both the face payment
 * factory and the PaymentServiceImpl factory.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.old;

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OldPaymentService_Factory implements Factory<OldPaymentService> {
  /**
   * OldPaymentApi is not imported, so it is resolved from this same package.
   */
  private final Provider<OldPaymentApi> oldPaymentApiProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<I18NConfig> i18NConfigProvider;

  private final Provider<QueryOrderStatusService> queryOrderStatusServiceProvider;

  public OldPaymentService_Factory(Provider<OldPaymentApi> oldPaymentApiProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<I18NConfig> i18NConfigProvider,
      Provider<QueryOrderStatusService> queryOrderStatusServiceProvider) {
    this.oldPaymentApiProvider = oldPaymentApiProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.i18NConfigProvider = i18NConfigProvider;
    this.queryOrderStatusServiceProvider = queryOrderStatusServiceProvider;
  }

  @Override
  public OldPaymentService get() {
    // Arguments are positional, so reordering newInstance's parameters requires reordering these
    // get() calls too. A throw from one provider stops the later ones, and each successful call
    // yields a new OldPaymentService.
    return newInstance(oldPaymentApiProvider.get(), mcLoggerProvider.get(), i18NConfigProvider.get(), queryOrderStatusServiceProvider.get());
  }

  public static OldPaymentService_Factory create(
      javax.inject.Provider<OldPaymentApi> oldPaymentApiProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<I18NConfig> i18NConfigProvider,
      javax.inject.Provider<QueryOrderStatusService> queryOrderStatusServiceProvider) {
    // Converts every javax.inject provider with Providers.asDaggerProvider before the constructor
    // stores it.
    return new OldPaymentService_Factory(Providers.asDaggerProvider(oldPaymentApiProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(i18NConfigProvider), Providers.asDaggerProvider(queryOrderStatusServiceProvider));
  }

  public static OldPaymentService_Factory create(Provider<OldPaymentApi> oldPaymentApiProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<I18NConfig> i18NConfigProvider,
      Provider<QueryOrderStatusService> queryOrderStatusServiceProvider) {
    // Dagger providers are passed through unchanged.
    return new OldPaymentService_Factory(oldPaymentApiProvider, mcLoggerProvider, i18NConfigProvider, queryOrderStatusServiceProvider);
  }

  /**
   * Builds the service from ready values, bypassing the providers entirely.
   */
  public static OldPaymentService newInstance(OldPaymentApi oldPaymentApi, MCLogger mcLogger,
      I18NConfig i18NConfig, QueryOrderStatusService queryOrderStatusService) {
    return new OldPaymentService(oldPaymentApi, mcLogger, i18NConfig, queryOrderStatusService);
  }
}
