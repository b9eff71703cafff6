/*
 * Holds the class-name string for the BindsModule lazy map key, plus a field typed with the view
 * model.
 */
package com.lorrara.mctmobile.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.home.HomeViewModel";
}
