/*
 * Supplies SessionViewModel instances from an ObserveLoginState provider: get() fetches one
 * observer and passes it to newInstance, which calls the constructor. Callers holding a
 * javax.inject provider use the first create overload, which adapts it with
 * Providers.asDaggerProvider before storing it.
 */
package com.lorrara.mctmobile.ui;

import com.lorrara.mctmobile.datastore.observers.ObserveLoginState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  private final Provider<ObserveLoginState> observeLoginStateProvider;

  /**
   * No null check is made here; a null provider only fails, with a NullPointerException, when
   * get() runs.
   */
  public SessionViewModel_Factory(Provider<ObserveLoginState> observeLoginStateProvider) {
    this.observeLoginStateProvider = observeLoginStateProvider;
  }

  @Override
  public SessionViewModel get() {
    return newInstance(observeLoginStateProvider.get());
  }

  public static SessionViewModel_Factory create(
      javax.inject.Provider<ObserveLoginState> observeLoginStateProvider) {
    return new SessionViewModel_Factory(Providers.asDaggerProvider(observeLoginStateProvider));
  }

  public static SessionViewModel_Factory create(
      Provider<ObserveLoginState> observeLoginStateProvider) {
    return new SessionViewModel_Factory(observeLoginStateProvider);
  }

  public static SessionViewModel newInstance(ObserveLoginState observeLoginState) {
    return new SessionViewModel(observeLoginState);
  }
}
