/*
 * Fills the fields of the MCTMobile application object from seven providers. injectMembers calls
 * get() at once on four of them, so those objects are built during injection. The other three are
 * handed over as Lazy wrappers, which hold off their providers until first use. The static inject
 * methods assign the fields directly, so those fields must be reachable from this package.
 */
package com.lorrara.mctmobile;

import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.user.UserService;
import com.lorrara.cafeteria.android.appmigration.AppMigrations;
import com.lorrara.mctmobile.common.SentryConfig;
import com.lorrara.mctmobile.datastore.interactor.Logout;
import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MCTMobile_MembersInjector implements MembersInjector<MCTMobile> {
  private final Provider<Logout> logoutProvider;

  private final Provider<SentryConfig> sentryConfigProvider;

  /**
   * injectMembers never calls this provider itself. DoubleCheck.lazy calls it on the first get()
   * of the Lazy and caches the result, so later get() calls on that Lazy return the same object.
   */
  private final Provider<DeviceSettingsGroup> deviceSettingsGroupLazyProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  /**
   * Used the same deferred way as deviceSettingsGroupLazyProvider.
   */
  private final Provider<UserService> userServiceLazyProvider;

  /**
   * Also wrapped in a Lazy, so it runs only when the application first reads that Lazy.
   */
  private final Provider<McSystemSettingsGroup> mcSystemSettingsGroupLazyProvider;

  private final Provider<AppMigrations> appMigrationsProvider;

  public MCTMobile_MembersInjector(Provider<Logout> logoutProvider,
      Provider<SentryConfig> sentryConfigProvider,
      Provider<DeviceSettingsGroup> deviceSettingsGroupLazyProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<UserService> userServiceLazyProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupLazyProvider,
      Provider<AppMigrations> appMigrationsProvider) {
    this.logoutProvider = logoutProvider;
    this.sentryConfigProvider = sentryConfigProvider;
    this.deviceSettingsGroupLazyProvider = deviceSettingsGroupLazyProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.userServiceLazyProvider = userServiceLazyProvider;
    this.mcSystemSettingsGroupLazyProvider = mcSystemSettingsGroupLazyProvider;
    this.appMigrationsProvider = appMigrationsProvider;
  }

  /**
   * Factory for Dagger's own Provider type. It only stores the providers, and none is called until
   * injectMembers runs.
   */
  public static MembersInjector<MCTMobile> create(Provider<Logout> logoutProvider,
      Provider<SentryConfig> sentryConfigProvider,
      Provider<DeviceSettingsGroup> deviceSettingsGroupLazyProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<UserService> userServiceLazyProvider,
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupLazyProvider,
      Provider<AppMigrations> appMigrationsProvider) {
    return new MCTMobile_MembersInjector(logoutProvider, sentryConfigProvider, deviceSettingsGroupLazyProvider, mcTrueTimeProvider, userServiceLazyProvider, mcSystemSettingsGroupLazyProvider, appMigrationsProvider);
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider
   * before storage, so both create methods yield the same kind of injector.
   */
  public static MembersInjector<MCTMobile> create(
      javax.inject.Provider<Logout> logoutProvider,
      javax.inject.Provider<SentryConfig> sentryConfigProvider,
      javax.inject.Provider<DeviceSettingsGroup> deviceSettingsGroupLazyProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<UserService> userServiceLazyProvider,
      javax.inject.Provider<McSystemSettingsGroup> mcSystemSettingsGroupLazyProvider,
      javax.inject.Provider<AppMigrations> appMigrationsProvider) {
    return new MCTMobile_MembersInjector(Providers.asDaggerProvider(logoutProvider), Providers.asDaggerProvider(sentryConfigProvider), Providers.asDaggerProvider(deviceSettingsGroupLazyProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(userServiceLazyProvider), Providers.asDaggerProvider(mcSystemSettingsGroupLazyProvider), Providers.asDaggerProvider(appMigrationsProvider));
  }

  @Override
  public void injectMembers(MCTMobile instance) {
    // The order of get() calls fixes the build order of the eager dependencies: Logout, then
    // SentryConfig, MCTrueTime and AppMigrations. If one throws, injection stops and the fields
    // after it stay unset.
    injectLogout(instance, logoutProvider.get());
    injectSentryConfig(instance, sentryConfigProvider.get());
    // A new Lazy is made on each injectMembers call. Two injected instances therefore share a
    // cached value only if the provider itself returns the same object.
    injectDeviceSettingsGroupLazy(instance, DoubleCheck.lazy(deviceSettingsGroupLazyProvider));
    injectMcTrueTime(instance, mcTrueTimeProvider.get());
    injectUserServiceLazy(instance, DoubleCheck.lazy(userServiceLazyProvider));
    injectMcSystemSettingsGroupLazy(instance, DoubleCheck.lazy(mcSystemSettingsGroupLazyProvider));
    injectAppMigrations(instance, appMigrationsProvider.get());
  }

  /**
   * These static setters can set one field without the full injectMembers pass.
   */
  public static void injectLogout(MCTMobile instance, Logout logout) {
    instance.logout = logout;
  }

  public static void injectSentryConfig(MCTMobile instance, SentryConfig sentryConfig) {
    instance.sentryConfig = sentryConfig;
  }

  public static void injectDeviceSettingsGroupLazy(MCTMobile instance,
      Lazy<DeviceSettingsGroup> deviceSettingsGroupLazy) {
    instance.deviceSettingsGroupLazy = deviceSettingsGroupLazy;
  }

  public static void injectMcTrueTime(MCTMobile instance, MCTrueTime mcTrueTime) {
    instance.mcTrueTime = mcTrueTime;
  }

  public static void injectUserServiceLazy(MCTMobile instance,
      Lazy<UserService> userServiceLazy) {
    instance.userServiceLazy = userServiceLazy;
  }

  public static void injectMcSystemSettingsGroupLazy(MCTMobile instance,
      Lazy<McSystemSettingsGroup> mcSystemSettingsGroupLazy) {
    instance.mcSystemSettingsGroupLazy = mcSystemSettingsGroupLazy;
  }

  public static void injectAppMigrations(MCTMobile instance, AppMigrations appMigrations) {
    instance.appMigrations = appMigrations;
  }
}
