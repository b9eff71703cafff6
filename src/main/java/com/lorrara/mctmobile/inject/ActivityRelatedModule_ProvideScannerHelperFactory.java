/*
 * Supplies an InnerScannerHelper by resolving a Context from its provider and handing it to
 * ActivityRelatedModule's provideScannerHelper. The Context is fetched anew on each get() call.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityRelatedModule_ProvideScannerHelperFactory implements Factory<InnerScannerHelper> {
  private final Provider<Context> contextProvider;

  public ActivityRelatedModule_ProvideScannerHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InnerScannerHelper get() {
    return provideScannerHelper(contextProvider.get());
  }

  public static ActivityRelatedModule_ProvideScannerHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject overload wraps the provider with Providers.asDaggerProvider, and the
    // overload below stores it unchanged.
    return new ActivityRelatedModule_ProvideScannerHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ActivityRelatedModule_ProvideScannerHelperFactory create(
      Provider<Context> contextProvider) {
    return new ActivityRelatedModule_ProvideScannerHelperFactory(contextProvider);
  }

  public static InnerScannerHelper provideScannerHelper(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back a null helper.
    return Preconditions.checkNotNullFromProvides(ActivityRelatedModule.INSTANCE.provideScannerHelper(context));
  }
}
