/*
 * Supplies the KeyModule map value as a Boolean factory. It has no state, so create() always
 * returns the single instance held by InstanceHolder.
 */
package com.lorrara.mctmobile.ui.common;

import dagger.internal.Factory;

public final class FixAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive that KeyModule.provide returns, which is always true.
    return provide();
  }

  public static FixAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FixAmountOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialized only on first access, so the instance is created when
     * create() is first called.
     */
    static final FixAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FixAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
