/*
 * Builds IotServiceImpl for the dependency graph. It holds one provider per constructor argument,
 * and each get pulls a value from every provider and calls the constructor through newInstance.
 * The platform manager is handled differently: its provider is wrapped in DoubleCheck.lazy. The
 * service therefore receives a Lazy that builds the platform manager on its first get and returns
 * that same instance afterwards. This is what lets IotServiceImpl defer building platforms until
 * they are first needed. The two create overloads differ only in which provider interface they
 * accept.
 */
package com.lorrara.android.cafeteria.iot.core;

import android.content.Context;

import com.lorrara.android.cafeteria.iot.core.di.CoreComponent;
import com.lorrara.android.cafeteria.iot.core.internal.MessageManager;
import com.lorrara.android.cafeteria.iot.core.internal.PlatformManager;
import com.lorrara.android.cafeteria.iot.core.internal.SubscriberManager;
import com.lorrara.android.cafeteria.iot.core.repo.Repository;
import com.lorrara.android.cafeteria.iot.core.sub.IotSubService;
import com.lorrara.android.cafeteria.iot.core.worker.IotWorkerFactory;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;

/**
 * Silences warnings about raw and unchecked generic use and about calling the Kotlin-internal
 * IotServiceImpl from Java.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IotServiceImpl_Factory implements Factory<IotServiceImpl> {
  // Each field holds a provider rather than a value, so dependencies are fetched when get runs,
  // not when the factory is made.
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> iotCoroutineScopeProvider;

  private final Provider<MessageManager> messageManagerProvider;

  // Kept as a plain provider and turned into a Lazy only inside get, so each built service gets
  // its own Lazy wrapper.
  private final Provider<PlatformManager> platformManagerLazyProvider;

  private final Provider<SubscriberManager> subscriberManagerProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<IotWorkerFactory> iotWorkerFactoryProvider;

  // The wildcard form is how the Kotlin parameter Collection<IotSubService.Factory<out
  // IotSubService>> appears from Java.
  private final Provider<Collection<? extends IotSubService.Factory<? extends IotSubService>>> subServiceFactoriesProvider;

  private final Provider<CoreComponent> coreComponentProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  // Only stores the providers; no dependency is created until get is called.
  public IotServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> iotCoroutineScopeProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<PlatformManager> platformManagerLazyProvider,
      Provider<SubscriberManager> subscriberManagerProvider,
      Provider<Repository> repositoryProvider, Provider<IotWorkerFactory> iotWorkerFactoryProvider,
      Provider<Collection<? extends IotSubService.Factory<? extends IotSubService>>> subServiceFactoriesProvider,
      Provider<CoreComponent> coreComponentProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider) {
    this.contextProvider = contextProvider;
    this.iotCoroutineScopeProvider = iotCoroutineScopeProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.platformManagerLazyProvider = platformManagerLazyProvider;
    this.subscriberManagerProvider = subscriberManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.iotWorkerFactoryProvider = iotWorkerFactoryProvider;
    this.subServiceFactoriesProvider = subServiceFactoriesProvider;
    this.coreComponentProvider = coreComponentProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
  }

  // This factory does not cache: every call builds a new IotServiceImpl, so keeping a single
  // instance is left to whoever holds the factory.
  @Override
  public IotServiceImpl get() {
    // Every provider is read now in constructor order, except the platform manager's, which waits
    // behind the Lazy until the service first reads it.
    return newInstance(contextProvider.get(), iotCoroutineScopeProvider.get(), messageManagerProvider.get(), DoubleCheck.lazy(platformManagerLazyProvider), subscriberManagerProvider.get(), repositoryProvider.get(), iotWorkerFactoryProvider.get(), subServiceFactoriesProvider.get(), coreComponentProvider.get(), mcLoggerProvider.get(), mcTrueTimeProvider.get());
  }

  // For callers holding javax.inject providers: each one is adapted with
  // Providers.asDaggerProvider before the constructor runs.
  public static IotServiceImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineScope> iotCoroutineScopeProvider,
      javax.inject.Provider<MessageManager> messageManagerProvider,
      javax.inject.Provider<PlatformManager> platformManagerLazyProvider,
      javax.inject.Provider<SubscriberManager> subscriberManagerProvider,
      javax.inject.Provider<Repository> repositoryProvider,
      javax.inject.Provider<IotWorkerFactory> iotWorkerFactoryProvider,
      javax.inject.Provider<Collection<? extends IotSubService.Factory<? extends IotSubService>>> subServiceFactoriesProvider,
      javax.inject.Provider<CoreComponent> coreComponentProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider) {
    return new IotServiceImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(iotCoroutineScopeProvider), Providers.asDaggerProvider(messageManagerProvider), Providers.asDaggerProvider(platformManagerLazyProvider), Providers.asDaggerProvider(subscriberManagerProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(iotWorkerFactoryProvider), Providers.asDaggerProvider(subServiceFactoriesProvider), Providers.asDaggerProvider(coreComponentProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(mcTrueTimeProvider));
  }

  // Same as the other overload, but it takes Dagger providers directly with no adapting.
  public static IotServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> iotCoroutineScopeProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<PlatformManager> platformManagerLazyProvider,
      Provider<SubscriberManager> subscriberManagerProvider,
      Provider<Repository> repositoryProvider, Provider<IotWorkerFactory> iotWorkerFactoryProvider,
      Provider<Collection<? extends IotSubService.Factory<? extends IotSubService>>> subServiceFactoriesProvider,
      Provider<CoreComponent> coreComponentProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider) {
    return new IotServiceImpl_Factory(contextProvider, iotCoroutineScopeProvider, messageManagerProvider, platformManagerLazyProvider, subscriberManagerProvider, repositoryProvider, iotWorkerFactoryProvider, subServiceFactoriesProvider, coreComponentProvider, mcLoggerProvider, mcTrueTimeProvider);
  }

  // Builds from ready values; the caller supplies the Lazy, so whether the platform manager is
  // deferred depends on what is passed in.
  public static IotServiceImpl newInstance(Context context, CoroutineScope iotCoroutineScope,
      MessageManager messageManager, Lazy<PlatformManager> platformManagerLazy,
      SubscriberManager subscriberManager, Repository repository,
      IotWorkerFactory iotWorkerFactory,
      Collection<? extends IotSubService.Factory<? extends IotSubService>> subServiceFactories,
      CoreComponent coreComponent, MCLogger mcLogger, MCTrueTime mcTrueTime) {
    return new IotServiceImpl(context, iotCoroutineScope, messageManager, platformManagerLazy, subscriberManager, repository, iotWorkerFactory, subServiceFactories, coreComponent, mcLogger, mcTrueTime);
  }
}
