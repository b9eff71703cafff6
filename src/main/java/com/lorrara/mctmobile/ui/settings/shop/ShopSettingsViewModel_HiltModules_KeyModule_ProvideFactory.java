/*
 * Supplies KeyModule's marker to Dagger. provide() forwards to KeyModule.provide(), which returns
 * true, and get() boxes that value.
 */
package com.lorrara.mctmobile.ui.settings.shop;

import dagger.internal.Factory;

public final class ShopSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily on first call to create() and is then shared by every caller.
   */
  private static final class InstanceHolder {
    static final ShopSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
