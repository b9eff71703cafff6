/*
 * Registers CustomDiscountSettingsViewModel with Hilt under its class key. BindsModule adds the
 * injected instance to a map of ViewModel objects, and KeyModule adds the value true under the
 * same key in a second map, so each map holds one entry for this class.
 */
package com.lorrara.mctmobile.ui.settings.discount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomDiscountSettingsViewModel_HiltModules {
  private CustomDiscountSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomDiscountSettingsViewModel.class)
    public abstract ViewModel binds(CustomDiscountSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomDiscountSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
