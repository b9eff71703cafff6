package com.lorrara.mctmobile.ui.shop.home;

/**
 * @see ShopHomeViewModel_HiltModules.KeyModule
 */
public final class ShopHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to the view model type.
   */
  static ShopHomeViewModel keepFieldType;

  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel";
}
