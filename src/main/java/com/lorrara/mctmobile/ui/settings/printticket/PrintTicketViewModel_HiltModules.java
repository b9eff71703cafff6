/*
 * Registers PrintTicketViewModel in Dagger maps keyed lazily by its class. KeyModule adds a true
 * marker, and BindsModule binds the view model itself as a ViewModel under the same key.
 */
package com.lorrara.mctmobile.ui.settings.printticket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrintTicketViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are read.
   */
  private PrintTicketViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PrintTicketViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PrintTicketViewModel.class)
    public abstract ViewModel binds(PrintTicketViewModel vm);
  }
}
