/*
 * Supplies ApiDelegate instances around an Api: get() reads the Api provider once per call and
 * constructs a new ApiDelegate around the result.
 */
package com.lorrara.android.cafeteria.iot.core.repo.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiDelegate_Factory implements Factory<ApiDelegate> {
  private final Provider<Api> apiProvider;

  public ApiDelegate_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiDelegate get() {
    return newInstance(apiProvider.get());
  }

  // Adapts a javax.inject provider to the Dagger Provider type the constructor takes, while the
  // other overload passes one through unchanged.
  public static ApiDelegate_Factory create(javax.inject.Provider<Api> apiProvider) {
    return new ApiDelegate_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static ApiDelegate_Factory create(Provider<Api> apiProvider) {
    return new ApiDelegate_Factory(apiProvider);
  }

  public static ApiDelegate newInstance(Api api) {
    return new ApiDelegate(api);
  }
}
