/*
 * Builds CheckoutPaymentService objects for Dagger from seven providers: a Retrofit client, the
 * system settings group, extra order-system info, the order status query service, the logger, a
 * debug flag and the user service. Construction stores the providers untouched. get() resolves all
 * seven in the order of newInstance's parameters and passes them to the CheckoutPaymentService
 * constructor. The create overloads accept either javax.inject or Dagger providers, and the
 * javax.inject ones are wrapped first.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemServiceExtraInfo;
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;
import com.lorrara.android.cafeteria.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class CheckoutPaymentService_Factory implements Factory<CheckoutPaymentService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider;

  private final Provider<OrderSystemServiceExtraInfo> extraInfoProvider;

  /**
   * OldPaymentService_Factory also requests QueryOrderStatusService; whether both services get one
   * shared object depends on the provider bound here, not on this class.
   */
  private final Provider<QueryOrderStatusService> queryOrderStatusServiceProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  /**
   * Held as a boxed Boolean provider even though newInstance takes a primitive boolean.
   */
  private final Provider<Boolean> isDebugProvider;

  private final Provider<UserService> userServiceProvider;

  public CheckoutPaymentService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<OrderSystemServiceExtraInfo> extraInfoProvider,
      Provider<QueryOrderStatusService> queryOrderStatusServiceProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Boolean> isDebugProvider,
      Provider<UserService> userServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mcSystemSettingsGroupProvider = mcSystemSettingsGroupProvider;
    this.extraInfoProvider = extraInfoProvider;
    this.queryOrderStatusServiceProvider = queryOrderStatusServiceProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.isDebugProvider = isDebugProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CheckoutPaymentService get() {
    // isDebugProvider.get() is unboxed to boolean on the way into newInstance. A provider
    // returning null therefore throws NullPointerException here, after the first five providers
    // have already been called. Every successful call creates a new CheckoutPaymentService.
    return newInstance(retrofitProvider.get(), mcSystemSettingsGroupProvider.get(), extraInfoProvider.get(), queryOrderStatusServiceProvider.get(), mcLoggerProvider.get(), isDebugProvider.get(), userServiceProvider.get());
  }

  public static CheckoutPaymentService_Factory create(
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      javax.inject.Provider<OrderSystemServiceExtraInfo> extraInfoProvider,
      javax.inject.Provider<QueryOrderStatusService> queryOrderStatusServiceProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Boolean> isDebugProvider,
      javax.inject.Provider<UserService> userServiceProvider) {
    // Converts each of the seven javax.inject providers with Providers.asDaggerProvider, keeping
    // the constructor's argument order.
    return new CheckoutPaymentService_Factory(Providers.asDaggerProvider(retrofitProvider), Providers.asDaggerProvider(mcSystemSettingsGroupProvider), Providers.asDaggerProvider(extraInfoProvider), Providers.asDaggerProvider(queryOrderStatusServiceProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(isDebugProvider), Providers.asDaggerProvider(userServiceProvider));
  }

  public static CheckoutPaymentService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider,
      Provider<OrderSystemServiceExtraInfo> extraInfoProvider,
      Provider<QueryOrderStatusService> queryOrderStatusServiceProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Boolean> isDebugProvider,
      Provider<UserService> userServiceProvider) {
    // Dagger providers go in unchanged, so each field holds the caller's own object.
    return new CheckoutPaymentService_Factory(retrofitProvider, mcSystemSettingsGroupProvider, extraInfoProvider, queryOrderStatusServiceProvider, mcLoggerProvider, isDebugProvider, userServiceProvider);
  }

  /**
   * Usable without providers, for example to build the service directly with a fixed isDebug value
   * such as false; the arguments are positional, so they must follow the constructor's order.
   */
  public static CheckoutPaymentService newInstance(Retrofit retrofit,
      McSystemSettingsGroup mcSystemSettingsGroup, OrderSystemServiceExtraInfo extraInfo,
      QueryOrderStatusService queryOrderStatusService, MCLogger mcLogger, boolean isDebug,
      UserService userService) {
    return new CheckoutPaymentService(retrofit, mcSystemSettingsGroup, extraInfo, queryOrderStatusService, mcLogger, isDebug, userService);
  }
}
