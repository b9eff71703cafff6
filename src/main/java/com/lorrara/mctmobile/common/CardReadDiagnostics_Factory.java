/*
 * Builds a CardReadDiagnostics for Dagger: the stored logger provider is asked for an MCLogger
 * each time get() runs, and that logger is passed through newInstance to the constructor, so each
 * call returns a new instance.
 */
package com.lorrara.mctmobile.common;

import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CardReadDiagnostics_Factory implements Factory<CardReadDiagnostics> {
  private final Provider<MCLogger> loggerProvider;

  public CardReadDiagnostics_Factory(Provider<MCLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CardReadDiagnostics get() {
    return newInstance(loggerProvider.get());
  }

  /**
   * The javax.inject variant wraps the provider with Providers.asDaggerProvider so both create
   * overloads end up storing the same provider type.
   */
  public static CardReadDiagnostics_Factory create(javax.inject.Provider<MCLogger> loggerProvider) {
    return new CardReadDiagnostics_Factory(Providers.asDaggerProvider(loggerProvider));
  }

  public static CardReadDiagnostics_Factory create(Provider<MCLogger> loggerProvider) {
    return new CardReadDiagnostics_Factory(loggerProvider);
  }

  public static CardReadDiagnostics newInstance(MCLogger logger) {
    return new CardReadDiagnostics(logger);
  }
}
