/*
 * Holds the class name string that serves as the lazy map key for the KeyModule entry of
 * OrderDetailViewModel.
 */
package com.lorrara.mctmobile.ui.shop.order.detail;

public final class OrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailViewModel";

  static OrderDetailViewModel keepFieldType;
}
