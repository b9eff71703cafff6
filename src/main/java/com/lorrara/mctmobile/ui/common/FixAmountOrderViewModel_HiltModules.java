/*
 * Declares the two Dagger modules that register FixAmountOrderViewModel in class-keyed maps.
 * KeyModule contributes a true flag under the view model's key, and BindsModule contributes the
 * view model itself as a ViewModel under the same key.
 */
package com.lorrara.mctmobile.ui.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FixAmountOrderViewModel_HiltModules {
  private FixAmountOrderViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the key matters in this map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FixAmountOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete class to ViewModel lets a map of ViewModel providers hold it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FixAmountOrderViewModel.class)
    public abstract ViewModel binds(FixAmountOrderViewModel vm);
  }
}
