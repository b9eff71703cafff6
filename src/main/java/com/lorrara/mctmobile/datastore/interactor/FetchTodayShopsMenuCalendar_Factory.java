/*
 * Supplies FetchTodayShopsMenuCalendar objects for Dagger from two providers, one for
 * ManageShopsRepositories and one for AppCoroutineDispatchers. The constructor stores both, and
 * get() resolves them together in the order repository first, then dispatchers, passing the two
 * values to newInstance in that same order.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories;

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
public final class FetchTodayShopsMenuCalendar_Factory implements Factory<FetchTodayShopsMenuCalendar> {
  private final Provider<ManageShopsRepositories> manageShopsRepositoriesProvider;

  // Resolved after the repository provider in get(), so if it throws, the repository has already
  // been obtained for nothing.
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public FetchTodayShopsMenuCalendar_Factory(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.manageShopsRepositoriesProvider = manageShopsRepositoriesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FetchTodayShopsMenuCalendar get() {
    return newInstance(manageShopsRepositoriesProvider.get(), dispatchersProvider.get());
  }

  public static FetchTodayShopsMenuCalendar_Factory create(
      javax.inject.Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // Adapts each javax.inject provider separately with asDaggerProvider; the argument order must
    // match the constructor, repository then dispatchers.
    return new FetchTodayShopsMenuCalendar_Factory(Providers.<ManageShopsRepositories>asDaggerProvider(manageShopsRepositoriesProvider), Providers.<AppCoroutineDispatchers>asDaggerProvider(dispatchersProvider));
  }

  public static FetchTodayShopsMenuCalendar_Factory create(
      Provider<ManageShopsRepositories> manageShopsRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new FetchTodayShopsMenuCalendar_Factory(manageShopsRepositoriesProvider, dispatchersProvider);
  }

  // Parameter order mirrors the FetchTodayShopsMenuCalendar constructor, and because the two types
  // differ, swapping them here would not compile.
  public static FetchTodayShopsMenuCalendar newInstance(
      ManageShopsRepositories manageShopsRepositories, AppCoroutineDispatchers dispatchers) {
    return new FetchTodayShopsMenuCalendar(manageShopsRepositories, dispatchers);
  }
}
