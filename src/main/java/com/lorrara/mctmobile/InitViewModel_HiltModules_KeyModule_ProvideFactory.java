/*
 * Exposes KeyModule's constant true as a Factory; create returns one shared instance, built when
 * the nested holder class is first accessed.
 */
package com.lorrara.mctmobile;

import dagger.internal.Factory;

public final class InitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
