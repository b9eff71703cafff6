/*
 * Holds the class-name string for the BindsModule lazy map key, plus a field typed with the view
 * model.
 */
package com.lorrara.mctmobile.ui.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.login.LoginViewModel";
}
