/*
 * Builds GetAccountName objects for Dagger, drawing a UserService from a stored provider each time
 * get() is called and passing it to newInstance.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.user.UserService;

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
public final class GetAccountName_Factory implements Factory<GetAccountName> {
  private final Provider<UserService> userServiceProvider;

  public GetAccountName_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  // A new GetAccountName is made on each call; whether the UserService is the same object each
  // time is decided by the provider.
  @Override
  public GetAccountName get() {
    return newInstance(userServiceProvider.get());
  }

  public static GetAccountName_Factory create(javax.inject.Provider<UserService> userServiceProvider) {
    return new GetAccountName_Factory(Providers.<UserService>asDaggerProvider(userServiceProvider));
  }

  // Overload for callers that already hold the Dagger provider type; no wrapping is done.
  public static GetAccountName_Factory create(Provider<UserService> userServiceProvider) {
    return new GetAccountName_Factory(userServiceProvider);
  }

  public static GetAccountName newInstance(UserService userService) {
    return new GetAccountName(userService);
  }
}
