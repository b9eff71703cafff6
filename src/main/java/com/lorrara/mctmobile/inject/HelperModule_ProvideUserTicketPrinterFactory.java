/*
 * Supplies a UserTicketPrinter built on top of a BasePrinter. Each get() resolves the printer,
 * passes it to HelperModule.INSTANCE.provideUserTicketPrinter and returns the result only if it is
 * non-null.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.printer.base.BasePrinter;
import com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideUserTicketPrinterFactory implements Factory<UserTicketPrinter> {
  private final Provider<BasePrinter> printerProvider;

  /**
   * Holding a provider instead of a printer defers creating the BasePrinter until the first get()
   * call.
   */
  public HelperModule_ProvideUserTicketPrinterFactory(Provider<BasePrinter> printerProvider) {
    this.printerProvider = printerProvider;
  }

  @Override
  public UserTicketPrinter get() {
    return provideUserTicketPrinter(printerProvider.get());
  }

  public static HelperModule_ProvideUserTicketPrinterFactory create(
      javax.inject.Provider<BasePrinter> printerProvider) {
    return new HelperModule_ProvideUserTicketPrinterFactory(Providers.asDaggerProvider(printerProvider));
  }

  public static HelperModule_ProvideUserTicketPrinterFactory create(
      Provider<BasePrinter> printerProvider) {
    return new HelperModule_ProvideUserTicketPrinterFactory(printerProvider);
  }

  /**
   * Callers that already hold a BasePrinter can call this directly and skip the provider.
   */
  public static UserTicketPrinter provideUserTicketPrinter(BasePrinter printer) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideUserTicketPrinter(printer));
  }
}
