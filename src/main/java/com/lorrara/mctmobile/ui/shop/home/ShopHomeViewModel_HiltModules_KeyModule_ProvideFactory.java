/*
 * Supplies the boolean KeyModule entry for ShopHomeViewModel through Dagger's Factory interface.
 * Both get() and provide() delegate to KeyModule.provide, and one stateless instance is shared.
 */
package com.lorrara.mctmobile.ui.shop.home;

import dagger.internal.Factory;

public final class ShopHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is built lazily and only once,
   * with thread safety from JVM class initialization.
   */
  private static final class InstanceHolder {
    static final ShopHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
