/*
 * Holds the class name string that serves as the lazy map key for the KeyModule entry of
 * OrderRefundViewModel.
 */
package com.lorrara.mctmobile.ui.shop.order.refund;

public final class OrderRefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundViewModel";

  static OrderRefundViewModel keepFieldType;
}
