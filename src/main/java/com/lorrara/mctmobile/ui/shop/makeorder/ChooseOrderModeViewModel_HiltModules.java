/*
 * Contributes ChooseOrderModeViewModel to two maps keyed lazily by its class. BindsModule adds the
 * view model itself as a ViewModel, and KeyModule adds a constant true.
 */
package com.lorrara.mctmobile.ui.shop.makeorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseOrderModeViewModel_HiltModules {
  private ChooseOrderModeViewModel_HiltModules() {
  }

  /**
   * Binds {@link ChooseOrderModeViewModel} into the view model map.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No implementation is written; Dagger binds the ViewModel return type to the existing
     * ChooseOrderModeViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChooseOrderModeViewModel.class)
    public abstract ViewModel binds(ChooseOrderModeViewModel vm);
  }

  /**
   * Provides the map key entry for {@link ChooseOrderModeViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseOrderModeViewModel.class)
    public static boolean provide() {
      // Constant true, so a caller learns nothing beyond the presence of the key.
      return true;
    }
  }
}
