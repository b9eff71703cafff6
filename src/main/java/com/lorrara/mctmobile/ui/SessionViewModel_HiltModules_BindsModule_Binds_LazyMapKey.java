/*
 * Holds the class name used as the lazy map key for BindsModule's SessionViewModel binding.
 */
package com.lorrara.mctmobile.ui;

public final class SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.SessionViewModel";

  @SuppressWarnings("unused")
  static SessionViewModel keepFieldType;
}
