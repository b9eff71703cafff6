/*
 * Supplies a KeyboardHelper from HelperModule's provideKeyboardManager without inputs, through one
 * shared factory object. The KeyEventInterface factory takes this KeyboardHelper type as its
 * input.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideKeyboardManagerFactory implements Factory<KeyboardHelper> {
  @Override
  public KeyboardHelper get() {
    return provideKeyboardManager();
  }

  public static HelperModule_ProvideKeyboardManagerFactory create() {
    // Returns the single instance, which the JVM creates once when InstanceHolder is first used.
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardHelper provideKeyboardManager() {
    // The module is called on each get(), and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideKeyboardManager());
  }

  private static final class InstanceHolder {
    static final HelperModule_ProvideKeyboardManagerFactory INSTANCE = new HelperModule_ProvideKeyboardManagerFactory();
  }
}
