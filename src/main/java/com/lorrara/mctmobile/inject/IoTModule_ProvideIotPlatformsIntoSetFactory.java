/*
 * Supplies a Set of IotPlatform.Factory values built from an EnvironmentBean: get() resolves the
 * environment provider, hands the bean to IoTModule.INSTANCE.provideIotPlatformsIntoSet and checks
 * the returned set for null. EnvironmentBean is the type
 * NetworkModule_ProvideApiEnvironmentFactory produces, and IoTModule_ProvideIotServiceFactory
 * consumes a provider of this set.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean;
import com.lorrara.android.cafeteria.iot.core.IotPlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Set;

public final class IoTModule_ProvideIotPlatformsIntoSetFactory implements Factory<Set<IotPlatform.Factory>> {
  private final Provider<EnvironmentBean> environmentProvider;

  public IoTModule_ProvideIotPlatformsIntoSetFactory(Provider<EnvironmentBean> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Set<IotPlatform.Factory> get() {
    // The environment is read again on every call, so a later get() sees whatever bean the
    // provider returns at that time.
    return provideIotPlatformsIntoSet(environmentProvider.get());
  }

  public static IoTModule_ProvideIotPlatformsIntoSetFactory create(
      javax.inject.Provider<EnvironmentBean> environmentProvider) {
    return new IoTModule_ProvideIotPlatformsIntoSetFactory(Providers.asDaggerProvider(environmentProvider));
  }

  public static IoTModule_ProvideIotPlatformsIntoSetFactory create(
      Provider<EnvironmentBean> environmentProvider) {
    return new IoTModule_ProvideIotPlatformsIntoSetFactory(environmentProvider);
  }

  public static Set<IotPlatform.Factory> provideIotPlatformsIntoSet(EnvironmentBean environment) {
    return Preconditions.checkNotNullFromProvides(IoTModule.INSTANCE.provideIotPlatformsIntoSet(environment));
  }
}
