/*
 * Supplies a Ticket2Printer that wraps a BasePrinter: get() resolves the BasePrinter provider (the
 * type HelperModule_ProvidePrinterFactory yields), calls
 * HelperModule.INSTANCE.provideTicket2Printer and checks that the result is non-null.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.printer.base.BasePrinter;
import com.lorrara.android.cafeteria.printer.ticket.Ticket2Printer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideTicket2PrinterFactory implements Factory<Ticket2Printer> {
  private final Provider<BasePrinter> printerProvider;

  public HelperModule_ProvideTicket2PrinterFactory(Provider<BasePrinter> printerProvider) {
    this.printerProvider = printerProvider;
  }

  @Override
  public Ticket2Printer get() {
    // The printer provider is queried on every call. Whether each Ticket2Printer shares one
    // BasePrinter therefore depends on how that provider is scoped, not on this class.
    return provideTicket2Printer(printerProvider.get());
  }

  public static HelperModule_ProvideTicket2PrinterFactory create(
      javax.inject.Provider<BasePrinter> printerProvider) {
    return new HelperModule_ProvideTicket2PrinterFactory(Providers.asDaggerProvider(printerProvider));
  }

  public static HelperModule_ProvideTicket2PrinterFactory create(
      Provider<BasePrinter> printerProvider) {
    return new HelperModule_ProvideTicket2PrinterFactory(printerProvider);
  }

  public static Ticket2Printer provideTicket2Printer(BasePrinter printer) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideTicket2Printer(printer));
  }
}
