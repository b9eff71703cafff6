/*
 * Registers ShopHomeViewModel in two maps under the same lazy class key. BindsModule puts the view
 * model in as a ViewModel, and KeyModule puts the value true into a boolean map.
 */
package com.lorrara.mctmobile.ui.shop.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopHomeViewModel_HiltModules {
  /**
   * Private, so the class only groups the two nested modules.
   */
  private ShopHomeViewModel_HiltModules() {
  }

  /**
   * Binds {@link ShopHomeViewModel} into the view model map.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopHomeViewModel.class)
    public abstract ViewModel binds(ShopHomeViewModel vm);
  }

  /**
   * Provides the map key entry for {@link ShopHomeViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopHomeViewModel.class)
    public static boolean provide() {
      // Always true, so the entry tells a reader nothing beyond the key being present.
      return true;
    }
  }
}
