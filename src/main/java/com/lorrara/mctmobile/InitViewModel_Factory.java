/*
 * Builds InitViewModel for Dagger from three providers: the device-init interactor, the
 * initial-data observer and the logger. get resolves all three at each call and passes them to the
 * constructor through newInstance. The two create overloads differ only in whether the providers
 * are javax.inject types that must be adapted first.
 */
package com.lorrara.mctmobile;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.mctmobile.datastore.interactor.InitDevice;
import com.lorrara.mctmobile.datastore.observers.ObserveInitialData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InitViewModel_Factory implements Factory<InitViewModel> {
  private final Provider<InitDevice> initDeviceProvider;

  private final Provider<ObserveInitialData> observeInitialDataProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  public InitViewModel_Factory(Provider<InitDevice> initDeviceProvider,
      Provider<ObserveInitialData> observeInitialDataProvider,
      Provider<MCLogger> mcLoggerProvider) {
    this.initDeviceProvider = initDeviceProvider;
    this.observeInitialDataProvider = observeInitialDataProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public InitViewModel get() {
    // Each call asks every provider again and returns a new view model; whether the dependencies
    // are shared depends on how those providers are scoped.
    return newInstance(initDeviceProvider.get(), observeInitialDataProvider.get(), mcLoggerProvider.get());
  }

  public static InitViewModel_Factory create(javax.inject.Provider<InitDevice> initDeviceProvider,
      javax.inject.Provider<ObserveInitialData> observeInitialDataProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    return new InitViewModel_Factory(Providers.asDaggerProvider(initDeviceProvider), Providers.asDaggerProvider(observeInitialDataProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  public static InitViewModel_Factory create(Provider<InitDevice> initDeviceProvider,
      Provider<ObserveInitialData> observeInitialDataProvider,
      Provider<MCLogger> mcLoggerProvider) {
    return new InitViewModel_Factory(initDeviceProvider, observeInitialDataProvider, mcLoggerProvider);
  }

  /**
   * Static so that callers holding the dependencies can build the view model without going through
   * providers.
   */
  public static InitViewModel newInstance(InitDevice initDevice,
      ObserveInitialData observeInitialData, MCLogger mcLogger) {
    return new InitViewModel(initDevice, observeInitialData, mcLogger);
  }
}
