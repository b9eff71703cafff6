/*
 * Supplies Login objects for Dagger from a SessionRepositories provider and an
 * AppCoroutineDispatchers provider. Both are stored at construction, and get() resolves the
 * session repositories first, then the dispatchers, handing both to newInstance, so each call
 * yields a new Login.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.SessionRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Login_Factory implements Factory<Login> {
  private final Provider<SessionRepositories> sessionRepositoriesProvider;

  // Called only after the session repositories provider has returned, so an exception from that
  // first call skips this one.
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public Login_Factory(Provider<SessionRepositories> sessionRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.sessionRepositoriesProvider = sessionRepositoriesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Login get() {
    return newInstance(sessionRepositoriesProvider.get(), dispatchersProvider.get());
  }

  public static Login_Factory create(
      javax.inject.Provider<SessionRepositories> sessionRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider, keeping the order session
    // repositories, then dispatchers.
    return new Login_Factory(Providers.<SessionRepositories>asDaggerProvider(sessionRepositoriesProvider), Providers.<AppCoroutineDispatchers>asDaggerProvider(dispatchersProvider));
  }

  public static Login_Factory create(
      Provider<SessionRepositories> sessionRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new Login_Factory(sessionRepositoriesProvider, dispatchersProvider);
  }

  // Lets callers build a Login directly from dependencies that are already resolved.
  public static Login newInstance(SessionRepositories sessionRepositories,
      AppCoroutineDispatchers dispatchers) {
    return new Login(sessionRepositories, dispatchers);
  }
}
