/*
 * Supplies a Ticket3Printer layered on a BasePrinter, following the same path as the Ticket2 and
 * user ticket factories: resolve the printer, pass it to the module method on
 * HelperModule.INSTANCE, and reject a null result.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.printer.base.BasePrinter;
import com.lorrara.android.cafeteria.printer.ticket.Ticket3Printer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideTicket3PrinterFactory implements Factory<Ticket3Printer> {
  private final Provider<BasePrinter> printerProvider;

  public HelperModule_ProvideTicket3PrinterFactory(Provider<BasePrinter> printerProvider) {
    this.printerProvider = printerProvider;
  }

  @Override
  public Ticket3Printer get() {
    return provideTicket3Printer(printerProvider.get());
  }

  public static HelperModule_ProvideTicket3PrinterFactory create(
      javax.inject.Provider<BasePrinter> printerProvider) {
    return new HelperModule_ProvideTicket3PrinterFactory(Providers.asDaggerProvider(printerProvider));
  }

  /**
   * Takes a Dagger Provider directly with no wrapping. The javax.inject overload above adapts its
   * argument first, and both end in the same constructor.
   */
  public static HelperModule_ProvideTicket3PrinterFactory create(
      Provider<BasePrinter> printerProvider) {
    return new HelperModule_ProvideTicket3PrinterFactory(printerProvider);
  }

  /**
   * Throws NullPointerException on a null module result.
   */
  public static Ticket3Printer provideTicket3Printer(BasePrinter printer) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideTicket3Printer(printer));
  }
}
