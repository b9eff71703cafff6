/*
 * Registers InitViewModel in two class-keyed maps: BindsModule maps the key to the ViewModel
 * instance, and KeyModule maps the same key to true, marking the type as present.
 */
package com.lorrara.mctmobile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InitViewModel_HiltModules {
  private InitViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InitViewModel.class)
    public abstract ViewModel binds(InitViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InitViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
