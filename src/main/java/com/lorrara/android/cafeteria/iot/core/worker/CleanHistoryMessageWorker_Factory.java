/*
 * Builds CleanHistoryMessageWorker instances that need WorkerParameters and a Context supplied at
 * call time, so get takes arguments and the class does not implement Factory. The logger and
 * true-time objects go through the constructor, while the Repository is set afterwards through
 * CleanHistoryMessageWorker_MembersInjector. Callers create the factory once from three providers
 * and then call get for each worker.
 */
package com.lorrara.android.cafeteria.iot.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorrara.android.cafeteria.iot.core.repo.Repository;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanHistoryMessageWorker_Factory {
  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<Repository> repositoryProvider;

  public CleanHistoryMessageWorker_Factory(Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<Repository> repositoryProvider) {
    this.mcLoggerProvider = mcLoggerProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Construction comes first and field injection second, so the worker's constructor runs before
  // repository is assigned and cannot rely on it.
  public CleanHistoryMessageWorker get(WorkerParameters workerParams, Context context) {
    CleanHistoryMessageWorker instance = newInstance(workerParams, context, mcLoggerProvider.get(), mcTrueTimeProvider.get());
    // Reuses the injector's static setter, so this path and injectMembers write the same field.
    CleanHistoryMessageWorker_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CleanHistoryMessageWorker_Factory create(
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<Repository> repositoryProvider) {
    return new CleanHistoryMessageWorker_Factory(Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static CleanHistoryMessageWorker_Factory create(Provider<MCLogger> mcLoggerProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<Repository> repositoryProvider) {
    return new CleanHistoryMessageWorker_Factory(mcLoggerProvider, mcTrueTimeProvider, repositoryProvider);
  }

  public static CleanHistoryMessageWorker newInstance(WorkerParameters workerParams, Context context,
      MCLogger mcLogger, MCTrueTime mcTrueTime) {
    return new CleanHistoryMessageWorker(workerParams, context, mcLogger, mcTrueTime);
  }
}
