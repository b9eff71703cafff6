/*
 * Registers ShopSettingsViewModel in Dagger maps keyed lazily by its class. KeyModule adds a true
 * marker, and BindsModule maps the same key to the view model as a ViewModel.
 */
package com.lorrara.mctmobile.ui.settings.shop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopSettingsViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are read.
   */
  private ShopSettingsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ShopSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ShopSettingsViewModel.class)
    public abstract ViewModel binds(ShopSettingsViewModel vm);
  }
}
