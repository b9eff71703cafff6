/*
 * Builds Logout objects for dependency injection from two providers, one for the session
 * repository and one for coroutine dispatchers. get resolves both providers on every call and
 * hands the results to newInstance, so each call yields a fresh Logout. The static create
 * overloads build the factory from either javax.inject or dagger providers, adapting the former.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.SessionRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Logout_Factory implements Factory<Logout> {
  private final Provider<SessionRepositories> sessionRepositoriesProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public Logout_Factory(Provider<SessionRepositories> sessionRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.sessionRepositoriesProvider = sessionRepositoriesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Logout get() {
    // Providers are queried in constructor-argument order, session repository first, then
    // dispatchers.
    return newInstance(sessionRepositoriesProvider.get(), dispatchersProvider.get());
  }

  public static Logout_Factory create(
      javax.inject.Provider<SessionRepositories> sessionRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // asDaggerProvider adapts each javax.inject.Provider so that both overloads store the same
    // field type.
    return new Logout_Factory(Providers.asDaggerProvider(sessionRepositoriesProvider), Providers.asDaggerProvider(dispatchersProvider));
  }

  public static Logout_Factory create(Provider<SessionRepositories> sessionRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new Logout_Factory(sessionRepositoriesProvider, dispatchersProvider);
  }

  public static Logout newInstance(SessionRepositories sessionRepositories,
      AppCoroutineDispatchers dispatchers) {
    return new Logout(sessionRepositories, dispatchers);
  }
}
