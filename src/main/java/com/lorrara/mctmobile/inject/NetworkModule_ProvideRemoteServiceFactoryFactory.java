/*
 * Assembles the RemoteServiceFactory from eight dependencies: an Android Context, SettingRecord,
 * kotlinx Json, MCLogger, EnvironmentBean, ApplyEnvironmentInterceptor, MCTrueTime and DebugTools.
 * The constructor only stores the eight providers. Nothing is resolved until get(), which calls
 * each provider's get() in declaration order and forwards the results to
 * NetworkModule.INSTANCE.provideRemoteServiceFactory. When the interceptor provider is wired to
 * the interceptor factory in this package, resolving it first resolves that factory's
 * EnvironmentConfig.
 */
package com.lorrara.mctmobile.inject;

import android.content.Context;

import com.lorrara.android.cafeteria.debugtools.core.DebugTools;
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.mctmobile.datastore.ApplyEnvironmentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

public final class NetworkModule_ProvideRemoteServiceFactoryFactory implements Factory<RemoteServiceFactory> {
  /**
   * Providers are held rather than values, so each dependency is looked up at get() time and not
   * at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingRecord> settingRecordProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<EnvironmentBean> environmentBeanProvider;

  /**
   * The interceptor passed into the remote service factory; its type is the output of the
   * interceptor factory in this package.
   */
  private final Provider<ApplyEnvironmentInterceptor> applyEnvironmentInterceptorProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<DebugTools> debugToolsProvider;

  public NetworkModule_ProvideRemoteServiceFactoryFactory(Provider<Context> contextProvider,
      Provider<SettingRecord> settingRecordProvider, Provider<Json> jsonProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<EnvironmentBean> environmentBeanProvider,
      Provider<ApplyEnvironmentInterceptor> applyEnvironmentInterceptorProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<DebugTools> debugToolsProvider) {
    this.contextProvider = contextProvider;
    this.settingRecordProvider = settingRecordProvider;
    this.jsonProvider = jsonProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.environmentBeanProvider = environmentBeanProvider;
    this.applyEnvironmentInterceptorProvider = applyEnvironmentInterceptorProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.debugToolsProvider = debugToolsProvider;
  }

  @Override
  public RemoteServiceFactory get() {
    // Every call resolves all eight providers again, because this class caches none of them or the
    // result; adding or removing a dependency means changing this call, the constructor, both
    // create overloads and provideRemoteServiceFactory together.
    return provideRemoteServiceFactory(contextProvider.get(), settingRecordProvider.get(), jsonProvider.get(), mcLoggerProvider.get(), environmentBeanProvider.get(), applyEnvironmentInterceptorProvider.get(), mcTrueTimeProvider.get(), debugToolsProvider.get());
  }

  public static NetworkModule_ProvideRemoteServiceFactoryFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SettingRecord> settingRecordProvider,
      javax.inject.Provider<Json> jsonProvider, javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<EnvironmentBean> environmentBeanProvider,
      javax.inject.Provider<ApplyEnvironmentInterceptor> applyEnvironmentInterceptorProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<DebugTools> debugToolsProvider) {
    // Each javax.inject provider is adapted on its own with Providers.asDaggerProvider, in the
    // same order as the constructor parameters.
    return new NetworkModule_ProvideRemoteServiceFactoryFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(settingRecordProvider), Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(environmentBeanProvider), Providers.asDaggerProvider(applyEnvironmentInterceptorProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(debugToolsProvider));
  }

  public static NetworkModule_ProvideRemoteServiceFactoryFactory create(
      Provider<Context> contextProvider, Provider<SettingRecord> settingRecordProvider,
      Provider<Json> jsonProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<EnvironmentBean> environmentBeanProvider,
      Provider<ApplyEnvironmentInterceptor> applyEnvironmentInterceptorProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<DebugTools> debugToolsProvider) {
    // Dagger providers are passed through unwrapped.
    return new NetworkModule_ProvideRemoteServiceFactoryFactory(contextProvider, settingRecordProvider, jsonProvider, mcLoggerProvider, environmentBeanProvider, applyEnvironmentInterceptorProvider, mcTrueTimeProvider, debugToolsProvider);
  }

  public static RemoteServiceFactory provideRemoteServiceFactory(Context context,
      SettingRecord settingRecord, Json json, MCLogger mcLogger,
      EnvironmentBean environmentBean,
      ApplyEnvironmentInterceptor applyEnvironmentInterceptor, MCTrueTime mcTrueTime,
      DebugTools debugTools) {
    // Static, so callers that already hold the values can skip the providers; a null
    // RemoteServiceFactory from the module triggers an exception in checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteServiceFactory(context, settingRecord, json, mcLogger, environmentBean, applyEnvironmentInterceptor, mcTrueTime, debugTools));
  }
}
