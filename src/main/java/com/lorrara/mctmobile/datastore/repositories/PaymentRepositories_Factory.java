/*
 * Assembles PaymentRepositories from twelve dependencies, including the order and payment
 * services, ShopOrderRepositories, ManageShopsRepositories, three ticket printers and sound
 * utilities. Each get() resolves every provider once, left to right, and builds a new repository
 * through newInstance, the one constructor call in this class. ManageShopsRepositories, as
 * ManageShopsRepositories_Factory builds it, itself takes a ShopOrderRepositories. Whether the two
 * share one instance rests on how that provider is bound. The javax.inject create overload wraps
 * each provider before delegating to the constructor, while the Dagger overload passes them
 * straight through.
 */
package com.lorrara.mctmobile.datastore.repositories;

import android.content.Context;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService;
import com.lorrara.android.cafeteria.printer.ticket.Ticket2Printer;
import com.lorrara.android.cafeteria.printer.ticket.Ticket3Printer;
import com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter;
import com.lorrara.cafeteria.android.sound.SoundUtils;
import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentRepositories_Factory implements Factory<PaymentRepositories> {
  /**
   * All twelve providers are final and left alone until get(). Unlike
   * ManageShopsRepositories_Factory, this class turns none of them into a Lazy, so every
   * dependency is resolved eagerly when the repository is created.
   */
  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

  private final Provider<ManageShopsRepositories> manageShopsRepositoriesProvider;

  /**
   * AppCoroutineDispatchers is resolved like any other dependency; this factory starts no
   * coroutine work itself.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<DeviceSettingsGroup> deviceSettingsGroupProvider;

  /**
   * UserTicketPrinter, Ticket2Printer and Ticket3Printer are separate types with separate
   * providers, so each printer binding is resolved independently.
   */
  private final Provider<UserTicketPrinter> userTicketPrinterProvider;

  private final Provider<Ticket2Printer> ticket2PrinterProvider;

  private final Provider<Ticket3Printer> ticket3PrinterProvider;

  private final Provider<SoundUtils> soundUtilProvider;

  /**
   * Each of the twelve parameter types is distinct, so passing providers in the wrong order fails
   * to compile instead of silently swapping dependencies.
   */
  public PaymentRepositories_Factory(Provider<MCLogger> mcLoggerProvider,
      Provider<Context> contextProvider, Provider<OrderService> orderServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<DeviceSettingsGroup> deviceSettingsGroupProvider,
      Provider<UserTicketPrinter> userTicketPrinterProvider,
      Provider<Ticket2Printer> ticket2PrinterProvider,
      Provider<Ticket3Printer> ticket3PrinterProvider, Provider<SoundUtils> soundUtilProvider) {
    this.mcLoggerProvider = mcLoggerProvider;
    this.contextProvider = contextProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.shopOrderRepositoriesProvider = shopOrderRepositoriesProvider;
    this.manageShopsRepositoriesProvider = manageShopsRepositoriesProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.deviceSettingsGroupProvider = deviceSettingsGroupProvider;
    this.userTicketPrinterProvider = userTicketPrinterProvider;
    this.ticket2PrinterProvider = ticket2PrinterProvider;
    this.ticket3PrinterProvider = ticket3PrinterProvider;
    this.soundUtilProvider = soundUtilProvider;
  }

  @Override
  public PaymentRepositories get() {
    // Resolving manageShopsRepositoriesProvider may build a whole ManageShopsRepositories with its
    // own eager dependencies, so this line can do far more work than it suggests. A failure in any
    // provider aborts creation before the constructor runs.
    return newInstance(mcLoggerProvider.get(), contextProvider.get(), orderServiceProvider.get(), paymentServiceProvider.get(), shopOrderRepositoriesProvider.get(), manageShopsRepositoriesProvider.get(), appCoroutineDispatchersProvider.get(), deviceSettingsGroupProvider.get(), userTicketPrinterProvider.get(), ticket2PrinterProvider.get(), ticket3PrinterProvider.get(), soundUtilProvider.get());
  }

  public static PaymentRepositories_Factory create(
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OrderService> orderServiceProvider,
      javax.inject.Provider<PaymentService> paymentServiceProvider,
      javax.inject.Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      javax.inject.Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      javax.inject.Provider<DeviceSettingsGroup> deviceSettingsGroupProvider,
      javax.inject.Provider<UserTicketPrinter> userTicketPrinterProvider,
      javax.inject.Provider<Ticket2Printer> ticket2PrinterProvider,
      javax.inject.Provider<Ticket3Printer> ticket3PrinterProvider,
      javax.inject.Provider<SoundUtils> soundUtilProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, in the same order as the
    // constructor parameters.
    return new PaymentRepositories_Factory(Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(orderServiceProvider), Providers.asDaggerProvider(paymentServiceProvider), Providers.asDaggerProvider(shopOrderRepositoriesProvider), Providers.asDaggerProvider(manageShopsRepositoriesProvider), Providers.asDaggerProvider(appCoroutineDispatchersProvider), Providers.asDaggerProvider(deviceSettingsGroupProvider), Providers.asDaggerProvider(userTicketPrinterProvider), Providers.asDaggerProvider(ticket2PrinterProvider), Providers.asDaggerProvider(ticket3PrinterProvider), Providers.asDaggerProvider(soundUtilProvider));
  }

  public static PaymentRepositories_Factory create(Provider<MCLogger> mcLoggerProvider,
      Provider<Context> contextProvider, Provider<OrderService> orderServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<ShopOrderRepositories> shopOrderRepositoriesProvider,
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<DeviceSettingsGroup> deviceSettingsGroupProvider,
      Provider<UserTicketPrinter> userTicketPrinterProvider,
      Provider<Ticket2Printer> ticket2PrinterProvider,
      Provider<Ticket3Printer> ticket3PrinterProvider, Provider<SoundUtils> soundUtilProvider) {
    // Dagger providers need no adaptation and are handed to the constructor as given.
    return new PaymentRepositories_Factory(mcLoggerProvider, contextProvider, orderServiceProvider, paymentServiceProvider, shopOrderRepositoriesProvider, manageShopsRepositoriesProvider, appCoroutineDispatchersProvider, deviceSettingsGroupProvider, userTicketPrinterProvider, ticket2PrinterProvider, ticket3PrinterProvider, soundUtilProvider);
  }

  /**
   * This method is static and needs no provider, so the repository can be built directly from
   * twelve resolved objects. get() goes through here, so both paths construct it the same way.
   */
  public static PaymentRepositories newInstance(MCLogger mcLogger, Context context,
      OrderService orderService, PaymentService paymentService,
      ShopOrderRepositories shopOrderRepositories,
      ManageShopsRepositories manageShopsRepositories,
      AppCoroutineDispatchers appCoroutineDispatchers,
      DeviceSettingsGroup deviceSettingsGroup, UserTicketPrinter userTicketPrinter,
      Ticket2Printer ticket2Printer, Ticket3Printer ticket3Printer, SoundUtils soundUtil) {
    return new PaymentRepositories(mcLogger, context, orderService, paymentService, shopOrderRepositories, manageShopsRepositories, appCoroutineDispatchers, deviceSettingsGroup, userTicketPrinter, ticket2Printer, ticket3Printer, soundUtil);
  }
}
