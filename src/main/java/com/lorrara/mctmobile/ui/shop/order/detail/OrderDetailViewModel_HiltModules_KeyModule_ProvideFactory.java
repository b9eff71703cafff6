/*
 * Supplies KeyModule's flag entry for OrderDetailViewModel as a Dagger factory. get boxes the
 * value from KeyModule.provide, which is always true.
 */
package com.lorrara.mctmobile.ui.shop.order.detail;

import dagger.internal.Factory;

public final class OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates the single shared factory only when create first runs.
     */
    static final OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
