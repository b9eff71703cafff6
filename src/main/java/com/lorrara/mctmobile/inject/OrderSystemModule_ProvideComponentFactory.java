/*
 * Creates the OrderSystemService from six dependencies, including the RemoteServiceFactory and a
 * UserService, by delegating to OrderSystemModule.INSTANCE.provideComponent. The six providers are
 * stored at construction and resolved only in get(), in field order, each time get() is called.
 * The resulting OrderSystemService is what the OrderService and PaymentService factories in this
 * package take as input, so it sits between the network setup and those two services.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemService;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderSystemModule_ProvideComponentFactory implements Factory<OrderSystemService> {
  private final Provider<Context> contextProvider;

  /**
   * Can be supplied by NetworkModule_ProvideRemoteServiceFactoryFactory, which links the order
   * system to the network setup.
   */
  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<SettingRecord> settingRecordProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  /**
   * UserService and RemoteServiceFactory are the two dependencies here that the remote service
   * factory does not also take.
   */
  private final Provider<UserService> userServiceProvider;

  public OrderSystemModule_ProvideComponentFactory(Provider<Context> contextProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<SettingRecord> settingRecordProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.settingRecordProvider = settingRecordProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public OrderSystemService get() {
    // No result is kept, so each call returns whatever the module builds from freshly resolved
    // dependencies.
    return provideComponent(contextProvider.get(), remoteServiceFactoryProvider.get(), settingRecordProvider.get(), mcLoggerProvider.get(), mcTrueTimeProvider.get(), userServiceProvider.get());
  }

  public static OrderSystemModule_ProvideComponentFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<SettingRecord> settingRecordProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<UserService> userServiceProvider) {
    // Wraps each javax.inject provider individually so that the constructor receives Dagger
    // providers in the same order.
    return new OrderSystemModule_ProvideComponentFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(settingRecordProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(userServiceProvider));
  }

  public static OrderSystemModule_ProvideComponentFactory create(Provider<Context> contextProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<SettingRecord> settingRecordProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<UserService> userServiceProvider) {
    // Dagger providers are passed through without wrapping.
    return new OrderSystemModule_ProvideComponentFactory(contextProvider, remoteServiceFactoryProvider, settingRecordProvider, mcLoggerProvider, mcTrueTimeProvider, userServiceProvider);
  }

  public static OrderSystemService provideComponent(Context context,
      RemoteServiceFactory remoteServiceFactory, SettingRecord settingRecord, MCLogger mcLogger,
      MCTrueTime mcTrueTime, UserService userService) {
    // Rejects a null from the module with an exception, so downstream factories never receive a
    // null OrderSystemService.
    return Preconditions.checkNotNullFromProvides(OrderSystemModule.INSTANCE.provideComponent(context, remoteServiceFactory, settingRecord, mcLogger, mcTrueTime, userService));
  }
}
