/*
 * Builds LoginViewModel instances for Dagger from a Login provider and an MCLogger provider. get()
 * reads both providers in that order and passes the results through newInstance. The create
 * overloads accept javax.inject or Dagger providers and wrap the javax ones.
 */
package com.lorrara.mctmobile.ui.login;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.mctmobile.datastore.interactor.Login;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Login> loginProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  public LoginViewModel_Factory(Provider<Login> loginProvider,
      Provider<MCLogger> mcLoggerProvider) {
    this.loginProvider = loginProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public LoginViewModel get() {
    // If either provider throws, no view model is built.
    return newInstance(loginProvider.get(), mcLoggerProvider.get());
  }

  public static LoginViewModel_Factory create(javax.inject.Provider<Login> loginProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new LoginViewModel_Factory(Providers.asDaggerProvider(loginProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  public static LoginViewModel_Factory create(Provider<Login> loginProvider,
      Provider<MCLogger> mcLoggerProvider) {
    return new LoginViewModel_Factory(loginProvider, mcLoggerProvider);
  }

  /**
   * get() routes through this method, so a change to the constructor's parameters must be mirrored
   * here and in both create overloads.
   */
  public static LoginViewModel newInstance(Login login, MCLogger mcLogger) {
    return new LoginViewModel(login, mcLogger);
  }
}
