/*
 * Turns the Application into an EnvironmentConfig through NetworkModule.INSTANCE. get() reads the
 * Application from its provider on each call and passes it straight to the static provide method,
 * with no caching in between.
 */
package com.lorrara.mctmobile.inject;

import android.app.Application;

import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideEnvironmentConfigFactory implements Factory<EnvironmentConfig> {
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideEnvironmentConfigFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnvironmentConfig get() {
    return provideEnvironmentConfig(applicationProvider.get());
  }

  public static NetworkModule_ProvideEnvironmentConfigFactory create(
      javax.inject.Provider<Application> applicationProvider) {
    // Adapts a javax.inject provider so that the field always holds a dagger.internal.Provider.
    return new NetworkModule_ProvideEnvironmentConfigFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static NetworkModule_ProvideEnvironmentConfigFactory create(
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideEnvironmentConfigFactory(applicationProvider);
  }

  public static EnvironmentConfig provideEnvironmentConfig(Application application) {
    // Fails with an exception when the module returns null, so callers never receive a null
    // EnvironmentConfig from this method.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEnvironmentConfig(application));
  }
}
