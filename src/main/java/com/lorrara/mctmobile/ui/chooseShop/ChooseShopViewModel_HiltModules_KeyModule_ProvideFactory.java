/*
 * Exposes KeyModule.provide() as a Factory of Boolean; get() returns whatever provide() gives,
 * which is true.
 */
package com.lorrara.mctmobile.ui.chooseShop;

import dagger.internal.Factory;

public final class ChooseShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseShopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first use, so every create() call returns the same
   * stateless instance.
   */
  private static final class InstanceHolder {
    static final ChooseShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
