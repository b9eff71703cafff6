/*
 * Supplies DebugTools by resolving a Context from its provider and passing it to HelperModule's
 * provideDebugTools, once per get() call.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.android.cafeteria.debugtools.core.DebugTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideDebugToolsFactory implements Factory<DebugTools> {
  private final Provider<Context> appContextProvider;

  public HelperModule_ProvideDebugToolsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DebugTools get() {
    // No result is cached, so each call resolves the Context and invokes the module again.
    return provideDebugTools(appContextProvider.get());
  }

  public static HelperModule_ProvideDebugToolsFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, and the second overload
    // stores a dagger provider as given.
    return new HelperModule_ProvideDebugToolsFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static HelperModule_ProvideDebugToolsFactory create(
      Provider<Context> appContextProvider) {
    return new HelperModule_ProvideDebugToolsFactory(appContextProvider);
  }

  public static DebugTools provideDebugTools(Context appContext) {
    // Throws NullPointerException if the module returns null, so callers never receive null
    // DebugTools.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideDebugTools(appContext));
  }
}
