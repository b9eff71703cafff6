package com.lorrara.mctmobile.ui.shop.home;

/**
 * @see ShopHomeViewModel_HiltModules.BindsModule
 */
public final class ShopHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the view model type.
   */
  static ShopHomeViewModel keepFieldType;

  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel";
}
