/*
 * Builds an ApplyEnvironmentInterceptor on request by taking an EnvironmentConfig from its
 * provider and handing it to NetworkModule.INSTANCE. The factory keeps no result, so every get()
 * call asks the provider again and calls the module again; any reuse of instances depends on the
 * provider passed in.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig;
import com.lorrara.mctmobile.datastore.ApplyEnvironmentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideApplyEnvironmentInterceptorFactory implements Factory<ApplyEnvironmentInterceptor> {
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  public NetworkModule_ProvideApplyEnvironmentInterceptorFactory(
      Provider<EnvironmentConfig> environmentConfigProvider) {
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public ApplyEnvironmentInterceptor get() {
    return provideApplyEnvironmentInterceptor(environmentConfigProvider.get());
  }

  public static NetworkModule_ProvideApplyEnvironmentInterceptorFactory create(
      javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    // Wraps a javax.inject provider so that both create overloads end up storing the same
    // dagger.internal.Provider type.
    return new NetworkModule_ProvideApplyEnvironmentInterceptorFactory(Providers.asDaggerProvider(environmentConfigProvider));
  }

  public static NetworkModule_ProvideApplyEnvironmentInterceptorFactory create(
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new NetworkModule_ProvideApplyEnvironmentInterceptorFactory(environmentConfigProvider);
  }

  public static ApplyEnvironmentInterceptor provideApplyEnvironmentInterceptor(
      EnvironmentConfig environmentConfig) {
    // A null from the module method is rejected here with an exception rather than handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApplyEnvironmentInterceptor(environmentConfig));
  }
}
