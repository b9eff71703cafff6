/*
 * Wraps KeyModule.provide() as a Boolean Factory, so get() returns true on every call.
 */
package com.lorrara.mctmobile.ui.common;

import dagger.internal.Factory;

public final class DynamicAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DynamicAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates straight to the module method, so the constant lives in one place.
   */
  public static boolean provide() {
    return DynamicAmountOrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, on the first create(), and shares it because the
   * factory has no state.
   */
  private static final class InstanceHolder {
    static final DynamicAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DynamicAmountOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
