/*
 * Supplies KeyModule's marker to Dagger. get() boxes the result of provide(), which forwards to
 * KeyModule.provide() and so yields true.
 */
package com.lorrara.mctmobile.ui.settings.paymentway;

import dagger.internal.Factory;

public final class ShopPaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopPaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopPaymentSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on first use of create(), and class-initialization locking
   * keeps it to one shared object.
   */
  private static final class InstanceHolder {
    static final ShopPaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopPaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
