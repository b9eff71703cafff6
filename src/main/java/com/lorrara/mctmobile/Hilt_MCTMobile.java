/*
 * Links the application object to its app-wide Dagger component. componentManager owns the
 * component, and generatedComponent hands it to anything that holds this application. onCreate
 * injects the subclass's fields once before the rest of the Application start-up runs.
 */
package com.lorrara.mctmobile;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MCTMobile: holds the SingletonC component, built on first use from this application,
 * and injects MCTMobile's fields at the start of onCreate.
 */
public abstract class Hilt_MCTMobile extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier passes this application to ApplicationContextModule, so the component's
   * application context is this object.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMCTMobile_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MCTMobile.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before Application.onCreate, so a subclass that calls super.onCreate() first
    // has its fields set when its own code runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeated calls into no-ops, so fields are injected only once.
    if (!injected) {
      injected = true;
      // Safe: MCTMobile is the only subclass.
      ((MCTMobile_GeneratedInjector) generatedComponent()).injectMCTMobile(UnsafeCasts.<MCTMobile>unsafeCast(this));
    }
  }
}
