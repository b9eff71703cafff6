/*
 * Supplies NumberBoardUtils from HelperModule without inputs, through one shared factory object.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.utils.NumberBoardUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideNumberBoardUtilsFactory implements Factory<NumberBoardUtils> {
  @Override
  public NumberBoardUtils get() {
    return provideNumberBoardUtils();
  }

  public static HelperModule_ProvideNumberBoardUtilsFactory create() {
    // Every create() call returns the same instance, which the JVM builds once when InstanceHolder
    // is first used.
    return InstanceHolder.INSTANCE;
  }

  public static NumberBoardUtils provideNumberBoardUtils() {
    // The module method runs on every get(), and a null return is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideNumberBoardUtils());
  }

  private static final class InstanceHolder {
    static final HelperModule_ProvideNumberBoardUtilsFactory INSTANCE = new HelperModule_ProvideNumberBoardUtilsFactory();
  }
}
