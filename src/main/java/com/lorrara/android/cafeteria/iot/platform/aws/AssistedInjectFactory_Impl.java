/*
 * Builds AWS platforms by passing host, port and device ID to a delegate that adds the injected
 * dependencies. Its static methods wrap one such factory as a provider.
 */
package com.lorrara.android.cafeteria.iot.platform.aws;

import dagger.internal.InstanceFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistedInjectFactory_Impl implements AssistedInjectFactory {
  private final AwsIotPlatform_Factory delegateFactory;

  AssistedInjectFactory_Impl(AwsIotPlatform_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AwsIotPlatform create(String host, String port, String deviceId) {
    // Each string goes to the platform constructor parameter with the same assisted name.
    return delegateFactory.get(host, port, deviceId);
  }

  public static javax.inject.Provider<AssistedInjectFactory> create(
      AwsIotPlatform_Factory delegateFactory) {
    // The provider returns this same factory instance every time.
    return InstanceFactory.create(new AssistedInjectFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AssistedInjectFactory> createFactoryProvider(
      AwsIotPlatform_Factory delegateFactory) {
    return InstanceFactory.create(new AssistedInjectFactory_Impl(delegateFactory));
  }
}
