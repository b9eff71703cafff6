/*
 * Creates a SubscriberManager from a CoroutineScope, the logger and a collection of deserializer
 * factories. Each dependency has its own provider, and get resolves them in constructor parameter
 * order: scope, logger, then factories. Within this class, newInstance is the only place the
 * constructor is called, and code that already holds the three values can call it directly. No
 * caching or null check happens here, so every get builds a new SubscriberManager.
 */
package com.lorrara.android.cafeteria.iot.core.internal;

import com.lorrara.android.cafeteria.iot.core.IotDeserializer;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;

public final class SubscriberManager_Factory implements Factory<SubscriberManager> {
  private final Provider<CoroutineScope> iotCoroutineScopeProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  /**
   * The wildcard bound accepts a collection of any IotDeserializer.Factory subtype. It is passed
   * on without being checked, so an empty collection reaches SubscriberManager as it is.
   */
  private final Provider<Collection<? extends IotDeserializer.Factory>> deserializerFactoriesProvider;

  public SubscriberManager_Factory(Provider<CoroutineScope> iotCoroutineScopeProvider,
      Provider<MCLogger> mcLoggerProvider,
      Provider<Collection<? extends IotDeserializer.Factory>> deserializerFactoriesProvider) {
    this.iotCoroutineScopeProvider = iotCoroutineScopeProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.deserializerFactoriesProvider = deserializerFactoriesProvider;
  }

  @Override
  public SubscriberManager get() {
    return newInstance(iotCoroutineScopeProvider.get(), mcLoggerProvider.get(), deserializerFactoriesProvider.get());
  }

  public static SubscriberManager_Factory create(
      javax.inject.Provider<CoroutineScope> iotCoroutineScopeProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Collection<? extends IotDeserializer.Factory>> deserializerFactoriesProvider) {
    return new SubscriberManager_Factory(Providers.asDaggerProvider(iotCoroutineScopeProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(deserializerFactoriesProvider));
  }

  public static SubscriberManager_Factory create(
      Provider<CoroutineScope> iotCoroutineScopeProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Collection<? extends IotDeserializer.Factory>> deserializerFactoriesProvider) {
    return new SubscriberManager_Factory(iotCoroutineScopeProvider, mcLoggerProvider, deserializerFactoriesProvider);
  }

  /**
   * Arguments are passed by position, so this parameter order must stay aligned with the
   * SubscriberManager constructor.
   */
  public static SubscriberManager newInstance(CoroutineScope iotCoroutineScope, MCLogger mcLogger,
      Collection<? extends IotDeserializer.Factory> deserializerFactories) {
    return new SubscriberManager(iotCoroutineScope, mcLogger, deserializerFactories);
  }
}
