/*
 * Builds SessionRepositories from AppCoroutineDispatchers and a UserService, both resolved from
 * providers each time get() runs and forwarded through newInstance to the constructor. The create
 * overloads let callers pass either javax.inject or Dagger providers; the javax.inject ones are
 * wrapped first.
 */
package com.lorrara.mctmobile.datastore.repositories;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.android.cafeteria.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SessionRepositories_Factory implements Factory<SessionRepositories> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Only stores the two providers; neither dependency is created until get().
   */
  public SessionRepositories_Factory(Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<UserService> userServiceProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SessionRepositories get() {
    // The dispatchers provider is asked before the user service, following Java's left-to-right
    // argument evaluation, and each call yields a new SessionRepositories.
    return newInstance(appCoroutineDispatchersProvider.get(), userServiceProvider.get());
  }

  public static SessionRepositories_Factory create(
      javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      javax.inject.Provider<UserService> userServiceProvider) {
    return new SessionRepositories_Factory(Providers.asDaggerProvider(appCoroutineDispatchersProvider), Providers.asDaggerProvider(userServiceProvider));
  }

  public static SessionRepositories_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<UserService> userServiceProvider) {
    return new SessionRepositories_Factory(appCoroutineDispatchersProvider, userServiceProvider);
  }

  public static SessionRepositories newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, UserService userService) {
    // Argument order matters for the constructor, but the two types differ, so a swap would not
    // compile.
    return new SessionRepositories(appCoroutineDispatchers, userService);
  }
}
