/*
 * Builds FacePaymentService objects for Dagger from providers of a remote service factory, the
 * i18n configuration, the old payment service and the logger. The providers are stored at
 * construction and only read in get(), which passes their values through newInstance to the
 * FacePaymentService constructor. OldPaymentService is both an input here and a separate input to
 * PaymentServiceImpl_Factory.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.face;

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FacePaymentService_Factory implements Factory<FacePaymentService> {
  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<I18NConfig> i18NConfigProvider;

  /**
   * PaymentServiceImpl_Factory requests the same type. Whether the face service and
   * PaymentServiceImpl hold one OldPaymentService or two is set by the providers passed in, not by
   * this class.
   */
  private final Provider<OldPaymentService> oldPaymentServiceProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  public FacePaymentService_Factory(Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<I18NConfig> i18NConfigProvider,
      Provider<OldPaymentService> oldPaymentServiceProvider,
      Provider<MCLogger> mcLoggerProvider) {
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.i18NConfigProvider = i18NConfigProvider;
    this.oldPaymentServiceProvider = oldPaymentServiceProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public FacePaymentService get() {
    // Reads the providers left to right; if one throws, the rest are not asked and no
    // FacePaymentService is made. Each successful call returns a new instance.
    return newInstance(remoteServiceFactoryProvider.get(), i18NConfigProvider.get(), oldPaymentServiceProvider.get(), mcLoggerProvider.get());
  }

  public static FacePaymentService_Factory create(
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<I18NConfig> i18NConfigProvider,
      javax.inject.Provider<OldPaymentService> oldPaymentServiceProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    // Wraps the javax.inject providers as Dagger providers before storing them, in the same order
    // as the constructor parameters.
    return new FacePaymentService_Factory(Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(i18NConfigProvider), Providers.asDaggerProvider(oldPaymentServiceProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  public static FacePaymentService_Factory create(
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<I18NConfig> i18NConfigProvider,
      Provider<OldPaymentService> oldPaymentServiceProvider,
      Provider<MCLogger> mcLoggerProvider) {
    return new FacePaymentService_Factory(remoteServiceFactoryProvider, i18NConfigProvider, oldPaymentServiceProvider, mcLoggerProvider);
  }

  /**
   * Constructs the service directly from ready values, with no provider involved.
   */
  public static FacePaymentService newInstance(RemoteServiceFactory remoteServiceFactory,
      I18NConfig i18NConfig, OldPaymentService oldPaymentService, MCLogger mcLogger) {
    return new FacePaymentService(remoteServiceFactory, i18NConfig, oldPaymentService, mcLogger);
  }
}
