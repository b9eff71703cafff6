/*
 * Names the view model's class as a string key; keepFieldType keeps that type referenced.
 */
package com.lorrara.mctmobile.ui.settings.shop;

public final class ShopSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.settings.shop.ShopSettingsViewModel";

  static ShopSettingsViewModel keepFieldType;
}
