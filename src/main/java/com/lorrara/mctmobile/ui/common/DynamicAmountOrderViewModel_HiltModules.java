/*
 * Registers DynamicAmountOrderViewModel with Hilt through two Dagger modules that use the same
 * lazy class key. BindsModule maps the class to the ViewModel binding, and KeyModule maps it to a
 * constant true, so the key appears in a Boolean map of its own.
 */
package com.lorrara.mctmobile.ui.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DynamicAmountOrderViewModel_HiltModules {
  private DynamicAmountOrderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DynamicAmountOrderViewModel.class)
    public abstract ViewModel binds(DynamicAmountOrderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DynamicAmountOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
