package com.lorrara.mctmobile;

public final class InitViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of InitViewModel. Moving or renaming that class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.lorrara.mctmobile.InitViewModel";

  // Keeps a reference to the ViewModel type behind the lazy class key.
  static InitViewModel keepFieldType;
}
