package com.lorrara.mctmobile.ui.shop.pay;

/**
 * @see PaymentViewModel_HiltModules.KeyModule
 */
public final class PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to the view model type.
   */
  static PaymentViewModel keepFieldType;

  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.shop.pay.PaymentViewModel";
}
