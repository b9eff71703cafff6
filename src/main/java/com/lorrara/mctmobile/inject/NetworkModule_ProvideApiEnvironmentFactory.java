/*
 * Derives the EnvironmentBean from an EnvironmentConfig: get() resolves the config provider,
 * passes the config to NetworkModule.INSTANCE.provideApiEnvironment and returns the bean only if
 * it is non-null. The IoT platform set factory and the IotService factory in this package both
 * take a provider of EnvironmentBean.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig;
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideApiEnvironmentFactory implements Factory<EnvironmentBean> {
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  public NetworkModule_ProvideApiEnvironmentFactory(
      Provider<EnvironmentConfig> environmentConfigProvider) {
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public EnvironmentBean get() {
    // The config is resolved on every call, so each get() derives a bean from whatever
    // EnvironmentConfig the provider returns at that moment.
    return provideApiEnvironment(environmentConfigProvider.get());
  }

  public static NetworkModule_ProvideApiEnvironmentFactory create(
      javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    return new NetworkModule_ProvideApiEnvironmentFactory(Providers.asDaggerProvider(environmentConfigProvider));
  }

  public static NetworkModule_ProvideApiEnvironmentFactory create(
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new NetworkModule_ProvideApiEnvironmentFactory(environmentConfigProvider);
  }

  public static EnvironmentBean provideApiEnvironment(EnvironmentConfig environmentConfig) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiEnvironment(environmentConfig));
  }
}
