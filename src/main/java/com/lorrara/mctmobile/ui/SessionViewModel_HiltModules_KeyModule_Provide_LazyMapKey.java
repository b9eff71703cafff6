/*
 * Holds the class name used as the lazy map key for KeyModule's SessionViewModel entry.
 */
package com.lorrara.mctmobile.ui;

public final class SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.SessionViewModel";

  @SuppressWarnings("unused")
  static SessionViewModel keepFieldType;
}
