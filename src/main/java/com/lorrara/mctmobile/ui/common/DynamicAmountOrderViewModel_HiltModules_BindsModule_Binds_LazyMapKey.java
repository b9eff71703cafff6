/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's
 * DynamicAmountOrderViewModel binding.
 */
package com.lorrara.mctmobile.ui.common;

public final class DynamicAmountOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel";

  @SuppressWarnings("unused")
  static DynamicAmountOrderViewModel keepFieldType;
}
