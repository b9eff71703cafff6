/*
 * Dagger factory that builds OrderServiceOnlineImpl from five dependencies: the I18N
 * configuration, the cafeteria settings group, a logger, an Apollo GraphQL client and a Retrofit
 * instance. Each comes from its own provider, and get() reads all five on every call before
 * passing them to newInstance, which calls the constructor directly. The component that calls
 * create decides which bindings fill these providers.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order;

import com.apollographql.apollo3.ApolloClient;
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class OrderServiceOnlineImpl_Factory implements Factory<OrderServiceOnlineImpl> {
  private final Provider<I18NConfig> i18NConfigProvider;

  private final Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  public OrderServiceOnlineImpl_Factory(Provider<I18NConfig> i18NConfigProvider,
      Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<Retrofit> retrofitProvider) {
    this.i18NConfigProvider = i18NConfigProvider;
    this.cafeteriaSettingsGroupProvider = cafeteriaSettingsGroupProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderServiceOnlineImpl get() {
    // Providers are read left to right in constructor order, so a change to the constructor's
    // parameter order means changing this call and newInstance together.
    return newInstance(i18NConfigProvider.get(), cafeteriaSettingsGroupProvider.get(), mcLoggerProvider.get(), apolloClientProvider.get(), retrofitProvider.get());
  }

  public static OrderServiceOnlineImpl_Factory create(
      javax.inject.Provider<I18NConfig> i18NConfigProvider,
      javax.inject.Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<ApolloClient> apolloClientProvider,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Wraps each javax.inject provider so that all stored fields share the Dagger Provider type.
    return new OrderServiceOnlineImpl_Factory(Providers.asDaggerProvider(i18NConfigProvider), Providers.asDaggerProvider(cafeteriaSettingsGroupProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(apolloClientProvider), Providers.asDaggerProvider(retrofitProvider));
  }

  public static OrderServiceOnlineImpl_Factory create(Provider<I18NConfig> i18NConfigProvider,
      Provider<CafeteriaSettingsGroup> cafeteriaSettingsGroupProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new OrderServiceOnlineImpl_Factory(i18NConfigProvider, cafeteriaSettingsGroupProvider, mcLoggerProvider, apolloClientProvider, retrofitProvider);
  }

  public static OrderServiceOnlineImpl newInstance(I18NConfig i18NConfig,
      CafeteriaSettingsGroup cafeteriaSettingsGroup, MCLogger mcLogger, ApolloClient apolloClient,
      Retrofit retrofit) {
    // This method adds no null checks of its own; any checks on the arguments happen in the
    // constructor.
    return new OrderServiceOnlineImpl(i18NConfig, cafeteriaSettingsGroup, mcLogger, apolloClient, retrofit);
  }
}
