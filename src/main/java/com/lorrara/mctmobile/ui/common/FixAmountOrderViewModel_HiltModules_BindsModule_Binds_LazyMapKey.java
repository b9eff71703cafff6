/*
 * Holds the class-name string used as the lazy map key for the BindsModule entry, plus a static
 * field typed with the view model.
 */
package com.lorrara.mctmobile.ui.common;

public final class FixAmountOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FixAmountOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel";
}
