/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's
 * DynamicAmountOrderViewModel entry.
 */
package com.lorrara.mctmobile.ui.common;

public final class DynamicAmountOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel";

  @SuppressWarnings("unused")
  static DynamicAmountOrderViewModel keepFieldType;
}
