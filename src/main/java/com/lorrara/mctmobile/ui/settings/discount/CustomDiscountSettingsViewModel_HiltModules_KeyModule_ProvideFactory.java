/*
 * Supplies the Boolean for CustomDiscountSettingsViewModel's KeyModule map entry by calling
 * KeyModule.provide, which always returns true. The factory holds no state, so create always
 * returns one shared instance.
 */
package com.lorrara.mctmobile.ui.settings.discount;

import dagger.internal.Factory;

public final class CustomDiscountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomDiscountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomDiscountSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first reads it, and Java class initialization runs that
   * only once, even across threads.
   */
  private static final class InstanceHolder {
    static final CustomDiscountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomDiscountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
