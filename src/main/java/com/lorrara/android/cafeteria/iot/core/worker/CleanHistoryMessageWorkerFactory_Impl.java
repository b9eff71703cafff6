/*
 * Implements the worker factory by passing both runtime arguments to a delegate that supplies the
 * injected dependencies. Its static methods wrap one such factory as a provider.
 */
package com.lorrara.android.cafeteria.iot.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanHistoryMessageWorkerFactory_Impl implements CleanHistoryMessageWorkerFactory {
  private final CleanHistoryMessageWorker_Factory delegateFactory;

  CleanHistoryMessageWorkerFactory_Impl(CleanHistoryMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CleanHistoryMessageWorker create(WorkerParameters workerParams, Context context) {
    // Both arguments pass through unchanged and in the interface's order.
    return delegateFactory.get(workerParams, context);
  }

  public static javax.inject.Provider<CleanHistoryMessageWorkerFactory> create(
      CleanHistoryMessageWorker_Factory delegateFactory) {
    // The provider hands out this one factory instance every time. The two static methods differ
    // only in the provider type they declare.
    return InstanceFactory.create(new CleanHistoryMessageWorkerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CleanHistoryMessageWorkerFactory> createFactoryProvider(
      CleanHistoryMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CleanHistoryMessageWorkerFactory_Impl(delegateFactory));
  }
}
