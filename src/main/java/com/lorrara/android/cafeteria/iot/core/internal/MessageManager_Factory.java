/*
 * Constructs a MessageManager from five dependencies: the Json instance, the logger, the
 * Repository, a CoroutineScope and a collection of serializer factories. The factory keeps one
 * provider per dependency, and get resolves all five in constructor order before calling
 * newInstance, which does nothing but invoke the constructor. Unlike the module-backed factories
 * there is no null check on the result, since a constructor cannot return null. Both create
 * overloads end in the same constructor; the javax.inject variant wraps each argument with
 * Providers.asDaggerProvider first.
 */
package com.lorrara.android.cafeteria.iot.core.internal;

import com.lorrara.android.cafeteria.iot.core.IotSerializer;
import com.lorrara.android.cafeteria.iot.core.repo.Repository;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class MessageManager_Factory implements Factory<MessageManager> {
  private final Provider<Json> jsonProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<CoroutineScope> iotCoroutineScopeProvider;

  /**
   * The upper-bounded wildcard lets a collection of any IotSerializer.Factory subtype be bound.
   * The collection is handed to MessageManager without inspection, so an empty one arrives there
   * unchanged.
   */
  private final Provider<Collection<? extends IotSerializer.Factory>> serializerFactoriesProvider;

  public MessageManager_Factory(Provider<Json> jsonProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Repository> repositoryProvider,
      Provider<CoroutineScope> iotCoroutineScopeProvider,
      Provider<Collection<? extends IotSerializer.Factory>> serializerFactoriesProvider) {
    this.jsonProvider = jsonProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.iotCoroutineScopeProvider = iotCoroutineScopeProvider;
    this.serializerFactoriesProvider = serializerFactoriesProvider;
  }

  @Override
  public MessageManager get() {
    // Java evaluates these arguments left to right, so the providers are called in declared order.
    // None of their results are cached here, so each call may receive new dependency instances,
    // depending on how those providers are scoped.
    return newInstance(jsonProvider.get(), mcLoggerProvider.get(), repositoryProvider.get(), iotCoroutineScopeProvider.get(), serializerFactoriesProvider.get());
  }

  public static MessageManager_Factory create(javax.inject.Provider<Json> jsonProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Repository> repositoryProvider,
      javax.inject.Provider<CoroutineScope> iotCoroutineScopeProvider,
      javax.inject.Provider<Collection<? extends IotSerializer.Factory>> serializerFactoriesProvider) {
    return new MessageManager_Factory(Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(iotCoroutineScopeProvider), Providers.asDaggerProvider(serializerFactoriesProvider));
  }

  public static MessageManager_Factory create(Provider<Json> jsonProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Repository> repositoryProvider,
      Provider<CoroutineScope> iotCoroutineScopeProvider,
      Provider<Collection<? extends IotSerializer.Factory>> serializerFactoriesProvider) {
    return new MessageManager_Factory(jsonProvider, mcLoggerProvider, repositoryProvider, iotCoroutineScopeProvider, serializerFactoriesProvider);
  }

  public static MessageManager newInstance(Json json, MCLogger mcLogger, Repository repository,
      CoroutineScope iotCoroutineScope,
      Collection<? extends IotSerializer.Factory> serializerFactories) {
    return new MessageManager(json, mcLogger, repository, iotCoroutineScope, serializerFactories);
  }
}
