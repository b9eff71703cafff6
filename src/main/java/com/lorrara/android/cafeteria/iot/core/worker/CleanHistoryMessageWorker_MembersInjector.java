/*
 * Sets the repository field of an existing CleanHistoryMessageWorker. injectMembers takes a
 * Repository from the stored provider on each call and delegates to the static injectRepository,
 * which CleanHistoryMessageWorker_Factory also calls directly after construction.
 */
package com.lorrara.android.cafeteria.iot.core.worker;

import com.lorrara.android.cafeteria.iot.core.repo.Repository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanHistoryMessageWorker_MembersInjector implements MembersInjector<CleanHistoryMessageWorker> {
  private final Provider<Repository> repositoryProvider;

  public CleanHistoryMessageWorker_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CleanHistoryMessageWorker> create(
      Provider<Repository> repositoryProvider) {
    return new CleanHistoryMessageWorker_MembersInjector(repositoryProvider);
  }

  public static MembersInjector<CleanHistoryMessageWorker> create(
      javax.inject.Provider<Repository> repositoryProvider) {
    return new CleanHistoryMessageWorker_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(CleanHistoryMessageWorker instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CleanHistoryMessageWorker instance, Repository repository) {
    // A plain assignment, so a second call overwrites the earlier repository, and the worker must
    // expose this field to the package for the write to compile.
    instance.repository = repository;
  }
}
