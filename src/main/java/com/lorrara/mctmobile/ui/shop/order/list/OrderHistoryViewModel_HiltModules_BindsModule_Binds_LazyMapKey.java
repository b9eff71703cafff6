/*
 * Holds the class name string that serves as the lazy map key for the BindsModule entry of
 * OrderHistoryViewModel.
 */
package com.lorrara.mctmobile.ui.shop.order.list;

public final class OrderHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryViewModel";

  static OrderHistoryViewModel keepFieldType;
}
