/*
 * Exposes the constant KeyModule entry for ChooseOrderModeViewModel as a Dagger Factory of
 * Boolean, with get() and provide() both ending in KeyModule.provide().
 */
package com.lorrara.mctmobile.ui.shop.makeorder;

import dagger.internal.Factory;

public final class ChooseOrderModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance, which works because the factory keeps no state.
   */
  public static ChooseOrderModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseOrderModeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChooseOrderModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseOrderModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
