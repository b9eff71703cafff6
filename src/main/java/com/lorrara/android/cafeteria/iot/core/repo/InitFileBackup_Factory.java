/*
 * Builds InitFileBackup from three providers: the @EnvNameValue environment name, Json and
 * MCLogger. Both create overloads produce the same factory; the javax one adapts its providers
 * first.
 */
package com.lorrara.android.cafeteria.iot.core.repo;

import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InitFileBackup_Factory implements Factory<InitFileBackup> {
  // Supplies the string qualified with @EnvNameValue, which decides the backup file's name suffix.
  private final Provider<String> envNameProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  public InitFileBackup_Factory(Provider<String> envNameProvider, Provider<Json> jsonProvider,
      Provider<MCLogger> mcLoggerProvider) {
    this.envNameProvider = envNameProvider;
    this.jsonProvider = jsonProvider;
    this.mcLoggerProvider = mcLoggerProvider;
  }

  @Override
  public InitFileBackup get() {
    // Each call resolves all three providers and builds a new InitFileBackup, and each instance
    // resolves its own file path lazily.
    return newInstance(envNameProvider.get(), jsonProvider.get(), mcLoggerProvider.get());
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider.
  public static InitFileBackup_Factory create(javax.inject.Provider<String> envNameProvider,
      javax.inject.Provider<Json> jsonProvider, javax.inject.Provider<MCLogger> mcLoggerProvider) {
    return new InitFileBackup_Factory(Providers.asDaggerProvider(envNameProvider), Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(mcLoggerProvider));
  }

  public static InitFileBackup_Factory create(Provider<String> envNameProvider,
      Provider<Json> jsonProvider, Provider<MCLogger> mcLoggerProvider) {
    return new InitFileBackup_Factory(envNameProvider, jsonProvider, mcLoggerProvider);
  }

  // The argument order must match the InitFileBackup constructor: environment name, Json, logger.
  public static InitFileBackup newInstance(String envName, Json json, MCLogger mcLogger) {
    return new InitFileBackup(envName, json, mcLogger);
  }
}
