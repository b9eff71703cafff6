package com.lorrara.mctmobile.ui.shop.makeorder;

/**
 * @see ShopOrderViewModel_HiltModules.BindsModule
 */
public final class ShopOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the view model type.
   */
  static ShopOrderViewModel keepFieldType;

  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderViewModel";
}
