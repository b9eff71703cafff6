/*
 * Supplies a KeyEventInterface by resolving a KeyboardHelper and passing it to HelperModule's
 * provideKeyEventInterface. A KeyboardHelper of this type is what
 * HelperModule_ProvideKeyboardManagerFactory produces.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper;
import com.lorrara.checkout.android.merchant.pos.KeyEventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideKeyEventInterfaceFactory implements Factory<KeyEventInterface> {
  private final Provider<KeyboardHelper> keyboardHelperProvider;

  public HelperModule_ProvideKeyEventInterfaceFactory(
      Provider<KeyboardHelper> keyboardHelperProvider) {
    this.keyboardHelperProvider = keyboardHelperProvider;
  }

  @Override
  public KeyEventInterface get() {
    // The KeyboardHelper is resolved on each call, so whether calls share one helper depends on
    // the provider, not on this factory.
    return provideKeyEventInterface(keyboardHelperProvider.get());
  }

  public static HelperModule_ProvideKeyEventInterfaceFactory create(
      javax.inject.Provider<KeyboardHelper> keyboardHelperProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider, and the overload below
    // takes a dagger provider directly.
    return new HelperModule_ProvideKeyEventInterfaceFactory(Providers.asDaggerProvider(keyboardHelperProvider));
  }

  public static HelperModule_ProvideKeyEventInterfaceFactory create(
      Provider<KeyboardHelper> keyboardHelperProvider) {
    return new HelperModule_ProvideKeyEventInterfaceFactory(keyboardHelperProvider);
  }

  public static KeyEventInterface provideKeyEventInterface(KeyboardHelper keyboardHelper) {
    // A null KeyEventInterface from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideKeyEventInterface(keyboardHelper));
  }
}
