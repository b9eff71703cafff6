/*
 * Builds SettingsViewModel objects for Dagger. The constructor stores one provider for each of the
 * eleven dependencies. Each get() asks every provider for a value and hands them to newInstance,
 * which runs the view model constructor. The two create overloads build the factory from
 * javax.inject providers, each wrapped with Providers.asDaggerProvider, or from Dagger providers,
 * which are used as they are. The only state is the eleven final provider references, so one
 * factory can build many view models. Whether a dependency is new or shared on each call is
 * decided by the provider passed in, not here.
 */
package com.lorrara.mctmobile.ui.settings;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.mctmobile.datastore.interactor.GetAccountName;
import com.lorrara.mctmobile.datastore.interactor.GetAppVersionName;
import com.lorrara.mctmobile.datastore.interactor.GetDeviceCode;
import com.lorrara.mctmobile.datastore.interactor.GetDeviceUuid;
import com.lorrara.mctmobile.datastore.interactor.Logout;
import com.lorrara.mctmobile.datastore.interactor.SetUpdateVersion;
import com.lorrara.mctmobile.datastore.observers.ObservePrinterTicketCount;
import com.lorrara.mctmobile.datastore.observers.ObserveShops;
import com.lorrara.mctmobile.datastore.observers.ObserveUpdateVersionInfo;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Providers are stored instead of resolved values so that dependencies are looked up again on
   * every get(). The eleven fields follow the order of the SettingsViewModel constructor
   * parameters.
   */
  private final Provider<ObserveShops> observeShopsProvider;

  private final Provider<GetAccountName> getAccountNameProvider;

  private final Provider<GetDeviceCode> getDeviceCodeProvider;

  private final Provider<GetDeviceUuid> getDeviceUuidProvider;

  private final Provider<GetAppVersionName> getAppVersionNameProvider;

  private final Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider;

  private final Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider;

  private final Provider<Logout> logoutProvider;

  private final Provider<SetUpdateVersion> setUpdateVersionProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves nothing and
   * cannot fail because of a dependency.
   */
  public SettingsViewModel_Factory(Provider<ObserveShops> observeShopsProvider,
      Provider<GetAccountName> getAccountNameProvider,
      Provider<GetDeviceCode> getDeviceCodeProvider, Provider<GetDeviceUuid> getDeviceUuidProvider,
      Provider<GetAppVersionName> getAppVersionNameProvider,
      Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider,
      Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider,
      Provider<Logout> logoutProvider, Provider<SetUpdateVersion> setUpdateVersionProvider,
      Provider<MCLogger> mcLoggerProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    this.observeShopsProvider = observeShopsProvider;
    this.getAccountNameProvider = getAccountNameProvider;
    this.getDeviceCodeProvider = getDeviceCodeProvider;
    this.getDeviceUuidProvider = getDeviceUuidProvider;
    this.getAppVersionNameProvider = getAppVersionNameProvider;
    this.observePrinterTicketCountProvider = observePrinterTicketCountProvider;
    this.observeUpdateVersionInfoProvider = observeUpdateVersionInfoProvider;
    this.logoutProvider = logoutProvider;
    this.setUpdateVersionProvider = setUpdateVersionProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Calls each provider once, in the order of the view model constructor's parameters, then
    // passes the results on. If any provider throws, no view model is created and the exception
    // reaches the caller.
    return newInstance(observeShopsProvider.get(), getAccountNameProvider.get(), getDeviceCodeProvider.get(), getDeviceUuidProvider.get(), getAppVersionNameProvider.get(), observePrinterTicketCountProvider.get(), observeUpdateVersionInfoProvider.get(), logoutProvider.get(), setUpdateVersionProvider.get(), mcLoggerProvider.get(), stringResourcesHelperProvider.get());
  }

  /**
   * Entry point for callers that hold javax.inject providers. Each one is adapted to the Dagger
   * Provider type before it reaches the constructor, so the stored fields always have one type.
   */
  public static SettingsViewModel_Factory create(
      javax.inject.Provider<ObserveShops> observeShopsProvider,
      javax.inject.Provider<GetAccountName> getAccountNameProvider,
      javax.inject.Provider<GetDeviceCode> getDeviceCodeProvider,
      javax.inject.Provider<GetDeviceUuid> getDeviceUuidProvider,
      javax.inject.Provider<GetAppVersionName> getAppVersionNameProvider,
      javax.inject.Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider,
      javax.inject.Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider,
      javax.inject.Provider<Logout> logoutProvider,
      javax.inject.Provider<SetUpdateVersion> setUpdateVersionProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    return new SettingsViewModel_Factory(Providers.asDaggerProvider(observeShopsProvider), Providers.asDaggerProvider(getAccountNameProvider), Providers.asDaggerProvider(getDeviceCodeProvider), Providers.asDaggerProvider(getDeviceUuidProvider), Providers.asDaggerProvider(getAppVersionNameProvider), Providers.asDaggerProvider(observePrinterTicketCountProvider), Providers.asDaggerProvider(observeUpdateVersionInfoProvider), Providers.asDaggerProvider(logoutProvider), Providers.asDaggerProvider(setUpdateVersionProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(stringResourcesHelperProvider));
  }

  /**
   * Entry point for callers that already hold Dagger providers. They go to the constructor
   * unchanged, with no wrapping.
   */
  public static SettingsViewModel_Factory create(Provider<ObserveShops> observeShopsProvider,
      Provider<GetAccountName> getAccountNameProvider,
      Provider<GetDeviceCode> getDeviceCodeProvider, Provider<GetDeviceUuid> getDeviceUuidProvider,
      Provider<GetAppVersionName> getAppVersionNameProvider,
      Provider<ObservePrinterTicketCount> observePrinterTicketCountProvider,
      Provider<ObserveUpdateVersionInfo> observeUpdateVersionInfoProvider,
      Provider<Logout> logoutProvider, Provider<SetUpdateVersion> setUpdateVersionProvider,
      Provider<MCLogger> mcLoggerProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider) {
    return new SettingsViewModel_Factory(observeShopsProvider, getAccountNameProvider, getDeviceCodeProvider, getDeviceUuidProvider, getAppVersionNameProvider, observePrinterTicketCountProvider, observeUpdateVersionInfoProvider, logoutProvider, setUpdateVersionProvider, mcLoggerProvider, stringResourcesHelperProvider);
  }

  /**
   * Builds the view model straight from ready values, with no providers. Because get() delegates
   * here, the constructor call lives in one place, and code that already has the dependencies can
   * call it directly.
   */
  public static SettingsViewModel newInstance(ObserveShops observeShops,
      GetAccountName getAccountName, GetDeviceCode getDeviceCode, GetDeviceUuid getDeviceUuid,
      GetAppVersionName getAppVersionName, ObservePrinterTicketCount observePrinterTicketCount,
      ObserveUpdateVersionInfo observeUpdateVersionInfo, Logout logout,
      SetUpdateVersion setUpdateVersion, MCLogger mcLogger,
      StringResourcesHelper stringResourcesHelper) {
    return new SettingsViewModel(observeShops, getAccountName, getDeviceCode, getDeviceUuid, getAppVersionName, observePrinterTicketCount, observeUpdateVersionInfo, logout, setUpdateVersion, mcLogger, stringResourcesHelper);
  }
}
