/*
 * Builds InitDevice objects for Dagger from two stored providers, one for InitDeviceRepositories
 * and one for AppCoroutineDispatchers. get() resolves them in that order, repository first, and
 * passes both to newInstance, which calls the InitDevice constructor with the same argument order.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.mctmobile.datastore.repositories.InitDeviceRepositories;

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
public final class InitDevice_Factory implements Factory<InitDevice> {
  private final Provider<InitDeviceRepositories> initDeviceRepositoriesProvider;

  // Resolved second in get(); if the repository provider throws, this one is never called.
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public InitDevice_Factory(Provider<InitDeviceRepositories> initDeviceRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.initDeviceRepositoriesProvider = initDeviceRepositoriesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Returns a new InitDevice on every call.
  @Override
  public InitDevice get() {
    return newInstance(initDeviceRepositoriesProvider.get(), dispatchersProvider.get());
  }

  public static InitDevice_Factory create(
      javax.inject.Provider<InitDeviceRepositories> initDeviceRepositoriesProvider,
      javax.inject.Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // Each javax.inject argument is wrapped separately with asDaggerProvider, and the two wrapped
    // providers keep the constructor's order.
    return new InitDevice_Factory(Providers.<InitDeviceRepositories>asDaggerProvider(initDeviceRepositoriesProvider), Providers.<AppCoroutineDispatchers>asDaggerProvider(dispatchersProvider));
  }

  public static InitDevice_Factory create(
      Provider<InitDeviceRepositories> initDeviceRepositoriesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new InitDevice_Factory(initDeviceRepositoriesProvider, dispatchersProvider);
  }

  // Direct construction path for when both dependencies are already resolved, usable without
  // providers.
  public static InitDevice newInstance(InitDeviceRepositories initDeviceRepositories,
      AppCoroutineDispatchers dispatchers) {
    return new InitDevice(initDeviceRepositories, dispatchers);
  }
}
