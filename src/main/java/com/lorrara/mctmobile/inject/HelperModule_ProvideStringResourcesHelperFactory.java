/*
 * Supplies a StringResourcesHelper built from the application Context. The Context is resolved at
 * each get() call rather than at construction, so building the factory does not require a Context
 * to be available yet.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideStringResourcesHelperFactory implements Factory<StringResourcesHelper> {
  private final Provider<Context> appContextProvider;

  /**
   * Only stores the provider; nothing is resolved until get().
   */
  public HelperModule_ProvideStringResourcesHelperFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StringResourcesHelper get() {
    return provideStringResourcesHelper(appContextProvider.get());
  }

  public static HelperModule_ProvideStringResourcesHelperFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    return new HelperModule_ProvideStringResourcesHelperFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static HelperModule_ProvideStringResourcesHelperFactory create(
      Provider<Context> appContextProvider) {
    return new HelperModule_ProvideStringResourcesHelperFactory(appContextProvider);
  }

  /**
   * Static entry point that works without a factory instance; a null from the module method
   * becomes a NullPointerException here.
   */
  public static StringResourcesHelper provideStringResourcesHelper(Context appContext) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideStringResourcesHelper(appContext));
  }
}
