/*
 * Registers ChooseShopViewModel with Hilt. BindsModule adds it to the map of ViewModel bindings
 * keyed by its class, and KeyModule adds a true Boolean entry under that same key, so the class is
 * listed without building the ViewModel.
 */
package com.lorrara.mctmobile.ui.chooseShop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseShopViewModel_HiltModules {
  private ChooseShopViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseShopViewModel.class)
    public abstract ViewModel binds(ChooseShopViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseShopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
