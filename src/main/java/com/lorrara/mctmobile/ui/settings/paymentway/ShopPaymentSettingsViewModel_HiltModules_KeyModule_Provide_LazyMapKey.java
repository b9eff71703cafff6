/*
 * Names the view model's class as a string map key, and keepFieldType keeps that type referenced.
 */
package com.lorrara.mctmobile.ui.settings.paymentway;

public final class ShopPaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.settings.paymentway.ShopPaymentSettingsViewModel";

  static ShopPaymentSettingsViewModel keepFieldType;
}
