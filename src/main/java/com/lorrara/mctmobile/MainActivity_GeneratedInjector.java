/*
 * Declares the injection method that ActivityC implements for MainActivity.
 */
package com.lorrara.mctmobile;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
