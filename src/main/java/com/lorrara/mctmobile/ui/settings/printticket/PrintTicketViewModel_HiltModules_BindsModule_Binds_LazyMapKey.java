/*
 * Names the view model's class as a string map key, and keepFieldType keeps that type referenced.
 */
package com.lorrara.mctmobile.ui.settings.printticket;

public final class PrintTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lorrara.mctmobile.ui.settings.printticket.PrintTicketViewModel";

  static PrintTicketViewModel keepFieldType;
}
