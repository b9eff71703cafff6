package com.lorrara.mctmobile.ui.shop.pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Private constructor; only the nested modules are used.
 */
public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  /**
   * Binds {@link PaymentViewModel} into the view model map.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes PaymentViewModel as ViewModel in a map keyed by its class, so a lookup by that
     * class finds this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentViewModel.class)
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  /**
   * Provides the map key entry for {@link PaymentViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key under this class carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
