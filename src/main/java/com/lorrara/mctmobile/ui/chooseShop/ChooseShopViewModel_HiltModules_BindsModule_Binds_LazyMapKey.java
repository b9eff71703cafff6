/*
 * Holds the fully qualified class name that serves as the lazy map key for BindsModule's
 * ChooseShopViewModel binding.
 */
package com.lorrara.mctmobile.ui.chooseShop;

public final class ChooseShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.chooseShop.ChooseShopViewModel";

  @SuppressWarnings("unused")
  static ChooseShopViewModel keepFieldType;
}
