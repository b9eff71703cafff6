/*
 * Builds InitializerMediatorImpl with both initializers wrapped in Dagger Lazy and the setting
 * record passed in directly. Neither initializer, nor anything it depends on, is built until the
 * mediator first asks its Lazy for it.
 */
package com.lorrara.android.cafeteria.iot.core.repo;

import com.lorrara.android.cafeteria.settingrecord.SettingRecord;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InitializerMediatorImpl_Factory implements Factory<InitializerMediatorImpl> {
  // Called at most once per built mediator, through the DoubleCheck wrapper in get.
  private final Provider<InitializerV1> initializerV1Provider;

  private final Provider<InitializerV2> initializerV2Provider;

  // Resolved eagerly on every get, unlike the two initializers.
  private final Provider<SettingRecord> settingRecordProvider;

  public InitializerMediatorImpl_Factory(Provider<InitializerV1> initializerV1Provider,
      Provider<InitializerV2> initializerV2Provider, Provider<SettingRecord> settingRecordProvider) {
    this.initializerV1Provider = initializerV1Provider;
    this.initializerV2Provider = initializerV2Provider;
    this.settingRecordProvider = settingRecordProvider;
  }

  @Override
  public InitializerMediatorImpl get() {
    // DoubleCheck.lazy calls the provider on the first Lazy.get and returns that same instance
    // afterwards. So a mediator that only ever uses V2 does not build InitializerV1Impl, with its
    // Json, Settings, ApiDelegate, DeviceInfo, backup and logger. Each call here makes new Lazy
    // wrappers, so separate mediators do not share initializers through this factory.
    return newInstance(DoubleCheck.lazy(initializerV1Provider), DoubleCheck.lazy(initializerV2Provider), settingRecordProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider before building the factory.
  public static InitializerMediatorImpl_Factory create(
      javax.inject.Provider<InitializerV1> initializerV1Provider,
      javax.inject.Provider<InitializerV2> initializerV2Provider,
      javax.inject.Provider<SettingRecord> settingRecordProvider) {
    return new InitializerMediatorImpl_Factory(Providers.asDaggerProvider(initializerV1Provider), Providers.asDaggerProvider(initializerV2Provider), Providers.asDaggerProvider(settingRecordProvider));
  }

  public static InitializerMediatorImpl_Factory create(Provider<InitializerV1> initializerV1Provider,
      Provider<InitializerV2> initializerV2Provider, Provider<SettingRecord> settingRecordProvider) {
    return new InitializerMediatorImpl_Factory(initializerV1Provider, initializerV2Provider, settingRecordProvider);
  }

  // Takes already-wrapped Lazy values, so a caller can pass its own Lazy or an eager one.
  public static InitializerMediatorImpl newInstance(Lazy<InitializerV1> initializerV1,
      Lazy<InitializerV2> initializerV2, SettingRecord settingRecord) {
    return new InitializerMediatorImpl(initializerV1, initializerV2, settingRecord);
  }
}
