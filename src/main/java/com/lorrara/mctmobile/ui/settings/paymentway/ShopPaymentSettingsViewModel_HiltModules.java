/*
 * Registers ShopPaymentSettingsViewModel in Dagger multibinding maps keyed lazily by its class.
 * KeyModule puts a true marker under that key. BindsModule maps the same key to the view model as
 * a ViewModel, so a lookup by class finds both entries.
 */
package com.lorrara.mctmobile.ui.settings.paymentway;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopPaymentSettingsViewModel_HiltModules {
  private ShopPaymentSettingsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ShopPaymentSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ShopPaymentSettingsViewModel.class)
    public abstract ViewModel binds(ShopPaymentSettingsViewModel vm);
  }
}
