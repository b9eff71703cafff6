/*
 * Supplies TimeUtils, which needs no inputs, so the factory keeps no state and one shared factory
 * instance serves all callers.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.utils.TimeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideTimeUtilsFactory implements Factory<TimeUtils> {
  @Override
  public TimeUtils get() {
    return provideTimeUtils();
  }

  public static HelperModule_ProvideTimeUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeUtils provideTimeUtils() {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideTimeUtils());
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final HelperModule_ProvideTimeUtilsFactory INSTANCE = new HelperModule_ProvideTimeUtilsFactory();
  }
}
