/*
 * Holds CustomDiscountSettingsViewModel's fully qualified name as text, matching the @LazyClassKey
 * on BindsModule.binds.
 */
package com.lorrara.mctmobile.ui.settings.discount;

public final class CustomDiscountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsViewModel";

  static CustomDiscountSettingsViewModel keepFieldType;
}
