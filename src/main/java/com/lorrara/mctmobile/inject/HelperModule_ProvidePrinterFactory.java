/*
 * Supplies a BasePrinter for injection: each get() fetches the application Context from the stored
 * provider and hands it to HelperModule.INSTANCE.providePrinter. The three ticket printer
 * factories in this package each take a BasePrinter provider, so this is the printer they build
 * on.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.android.cafeteria.printer.base.BasePrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvidePrinterFactory implements Factory<BasePrinter> {
  private final Provider<Context> appContextProvider;

  public HelperModule_ProvidePrinterFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BasePrinter get() {
    return providePrinter(appContextProvider.get());
  }

  public static HelperModule_ProvidePrinterFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    return new HelperModule_ProvidePrinterFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static HelperModule_ProvidePrinterFactory create(
      Provider<Context> appContextProvider) {
    return new HelperModule_ProvidePrinterFactory(appContextProvider);
  }

  public static BasePrinter providePrinter(Context appContext) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null printer.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.providePrinter(appContext));
  }
}
