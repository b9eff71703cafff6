/*
 * Declares a single method that injects dependencies into an MCTMobile instance.
 */
package com.lorrara.mctmobile;

public interface MCTMobile_GeneratedInjector {
  void injectMCTMobile(MCTMobile mcTMobile);
}
