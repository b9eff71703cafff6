/*
 * Builds PrintTicketViewModel instances for Dagger from three stored providers. On each get(),
 * every provider is asked for a value and the results go through newInstance to the view-model
 * constructor in a fixed order. The create overloads accept javax.inject or Dagger providers.
 * Javax ones are first adapted with Providers.asDaggerProvider.
 */
package com.lorrara.mctmobile.ui.settings.printticket;

import com.lorrara.mctmobile.datastore.interactor.SetPrinterTicketCount;
import com.lorrara.mctmobile.datastore.observers.ObservePrinterTicketCount;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrintTicketViewModel_Factory implements Factory<PrintTicketViewModel> {
  private final Provider<SetPrinterTicketCount> setPrinterTicketCountProvider;

  private final Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  public PrintTicketViewModel_Factory(Provider<SetPrinterTicketCount> setPrinterTicketCountProvider,
      Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    this.setPrinterTicketCountProvider = setPrinterTicketCountProvider;
    this.observePrinterTicketCountProvider = observePrinterTicketCountProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
  }

  @Override
  public PrintTicketViewModel get() {
    // Argument order here must match newInstance and the view-model constructor. Scoping decides
    // whether each provider hands back a shared or a fresh object.
    return newInstance(setPrinterTicketCountProvider.get(), observePrinterTicketCountProvider.get(), stringResourcesHelperProvider.get());
  }

  public static PrintTicketViewModel_Factory create(
      javax.inject.Provider<SetPrinterTicketCount> setPrinterTicketCountProvider,
      javax.inject.Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    // Adapting each javax.inject provider lets the single constructor keep its Dagger-typed
    // fields.
    return new PrintTicketViewModel_Factory(Providers.asDaggerProvider(setPrinterTicketCountProvider), Providers.asDaggerProvider(observePrinterTicketCountProvider), Providers.asDaggerProvider(stringResourcesHelperProvider));
  }

  public static PrintTicketViewModel_Factory create(
      Provider<SetPrinterTicketCount> setPrinterTicketCountProvider,
      Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    return new PrintTicketViewModel_Factory(setPrinterTicketCountProvider, observePrinterTicketCountProvider, stringResourcesHelperProvider);
  }

  /**
   * Static path for building the view model from ready dependencies. get() reuses it, so
   * construction happens in one place.
   */
  public static PrintTicketViewModel newInstance(SetPrinterTicketCount setPrinterTicketCount,
      ObservePrinterTicketCount observePrinterTicketCount,
      StringResourcesHelper stringResourcesHelper) {
    return new PrintTicketViewModel(setPrinterTicketCount, observePrinterTicketCount, stringResourcesHelper);
  }
}
