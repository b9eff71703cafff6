/*
 * Supplies SoundUtils for injection: each get() reads the application Context from the stored
 * provider and passes it to HelperModule.INSTANCE.provideSoundUtil, and the result is checked for
 * null before it is returned.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.cafeteria.android.sound.SoundUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideSoundUtilFactory implements Factory<SoundUtils> {
  private final Provider<Context> appContextProvider;

  public HelperModule_ProvideSoundUtilFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SoundUtils get() {
    return provideSoundUtil(appContextProvider.get());
  }

  public static HelperModule_ProvideSoundUtilFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    // A plain javax.inject.Provider is wrapped by Providers.asDaggerProvider, so the field always
    // holds Dagger's Provider type; the other overload stores its argument as is.
    return new HelperModule_ProvideSoundUtilFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static HelperModule_ProvideSoundUtilFactory create(
      Provider<Context> appContextProvider) {
    return new HelperModule_ProvideSoundUtilFactory(appContextProvider);
  }

  public static SoundUtils provideSoundUtil(Context appContext) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideSoundUtil(appContext));
  }
}
