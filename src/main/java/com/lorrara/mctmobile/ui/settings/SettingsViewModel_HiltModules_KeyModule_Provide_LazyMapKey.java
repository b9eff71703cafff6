/*
 * Holds SettingsViewModel's fully qualified name as text, matching the @LazyClassKey on
 * KeyModule.provide.
 */
package com.lorrara.mctmobile.ui.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
