/*
 * Builds QueryOrderStatusServiceImpl instances from a Retrofit client, an MCLogger and an
 * I18NConfig, each supplied by its own provider. The providers are stored at construction and read
 * only when get() runs, so each get() pulls current values and returns a new service. newInstance
 * skips providers entirely for callers that already hold plain values, and both create overloads
 * end in the same constructor.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.querystatus;

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class QueryOrderStatusServiceImpl_Factory implements Factory<QueryOrderStatusServiceImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<I18NConfig> i18NConfigProvider;

  public QueryOrderStatusServiceImpl_Factory(Provider<Retrofit> retrofitProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<I18NConfig> i18NConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.i18NConfigProvider = i18NConfigProvider;
  }

  @Override
  public QueryOrderStatusServiceImpl get() {
    // The providers are queried in argument order: retrofit, then logger, then i18n. Nothing is
    // cached here, so two calls give two distinct services unless a caller wraps this factory in a
    // caching provider such as DoubleCheck.
    return newInstance(retrofitProvider.get(), mcLoggerProvider.get(), i18NConfigProvider.get());
  }

  public static QueryOrderStatusServiceImpl_Factory create(
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<I18NConfig> i18NConfigProvider) {
    // Adapts each javax.inject.Provider to dagger.internal.Provider, so the stored fields have one
    // type whichever overload is used.
    return new QueryOrderStatusServiceImpl_Factory(Providers.<Retrofit>asDaggerProvider(retrofitProvider), Providers.<MCLogger>asDaggerProvider(mcLoggerProvider), Providers.<I18NConfig>asDaggerProvider(i18NConfigProvider));
  }

  public static QueryOrderStatusServiceImpl_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<I18NConfig> i18NConfigProvider) {
    return new QueryOrderStatusServiceImpl_Factory(retrofitProvider, mcLoggerProvider, i18NConfigProvider);
  }

  public static QueryOrderStatusServiceImpl newInstance(Retrofit retrofit, MCLogger mcLogger,
      I18NConfig i18NConfig) {
    return new QueryOrderStatusServiceImpl(retrofit, mcLogger, i18NConfig);
  }
}
