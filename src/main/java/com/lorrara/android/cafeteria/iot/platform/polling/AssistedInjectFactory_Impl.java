/*
 * Builds polling platforms by passing tag, backend name and polling interval to a delegate that
 * adds the injected dependencies. Its static methods wrap one such factory as a provider.
 */
package com.lorrara.android.cafeteria.iot.platform.polling;

import dagger.internal.InstanceFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistedInjectFactory_Impl implements AssistedInjectFactory {
  private final PollingIotPlatform_Factory delegateFactory;

  AssistedInjectFactory_Impl(PollingIotPlatform_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PollingIotPlatform create(String tag, String backendName, long pollingInterval) {
    // A null backend name passes through unchanged.
    return delegateFactory.get(tag, backendName, pollingInterval);
  }

  public static javax.inject.Provider<AssistedInjectFactory> create(
      PollingIotPlatform_Factory delegateFactory) {
    // The provider returns this same factory instance every time.
    return InstanceFactory.create(new AssistedInjectFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AssistedInjectFactory> createFactoryProvider(
      PollingIotPlatform_Factory delegateFactory) {
    return InstanceFactory.create(new AssistedInjectFactory_Impl(delegateFactory));
  }
}
