/*
 * Builds the IotService by resolving all nine stored providers on each get() and passing the
 * values, in constructor order, to IoTModule.INSTANCE.provideIotService, whose result must be
 * non-null. The platform, serializer and deserializer sets come from the three IntoSet factories
 * in this package, and the environment bean is the type the network module supplies. Construction
 * only stores providers, so no dependency is created until get() runs. get() resolves MCLogger
 * eagerly, while the logger factory receives IotService only as a provider. Building an IotService
 * can therefore create the logger without the logger first needing an IotService.
 */
package com.lorrara.mctmobile.inject;

import android.app.Application;

import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean;
import com.lorrara.android.cafeteria.iot.core.IotDeserializer;
import com.lorrara.android.cafeteria.iot.core.IotPlatform;
import com.lorrara.android.cafeteria.iot.core.IotSerializer;
import com.lorrara.android.cafeteria.iot.core.IotService;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Set;

public final class IoTModule_ProvideIotServiceFactory implements Factory<IotService> {
  /**
   * The Application is requested on each get() call like the rest; the factory keeps no resolved
   * values between calls.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<SettingRecord> settingRecordProvider;

  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<EnvironmentBean> environmentProvider;

  /**
   * Each set is forwarded exactly as received, empty or not; what an empty set means is left to
   * IoTModule.
   */
  private final Provider<Set<IotPlatform.Factory>> iotPlatformSetProvider;

  private final Provider<Set<IotSerializer.Factory>> iotSerializerSetProvider;

  private final Provider<Set<IotDeserializer.Factory>> iotDeserializerSetProvider;

  /**
   * Stores the providers without calling them, so the factory can be built before any dependency
   * exists.
   */
  public IoTModule_ProvideIotServiceFactory(Provider<Application> applicationProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<SettingRecord> settingRecordProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<EnvironmentBean> environmentProvider,
      Provider<Set<IotPlatform.Factory>> iotPlatformSetProvider,
      Provider<Set<IotSerializer.Factory>> iotSerializerSetProvider,
      Provider<Set<IotDeserializer.Factory>> iotDeserializerSetProvider) {
    this.applicationProvider = applicationProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.settingRecordProvider = settingRecordProvider;
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.environmentProvider = environmentProvider;
    this.iotPlatformSetProvider = iotPlatformSetProvider;
    this.iotSerializerSetProvider = iotSerializerSetProvider;
    this.iotDeserializerSetProvider = iotDeserializerSetProvider;
  }

  @Override
  public IotService get() {
    // Java evaluates these arguments left to right, so applicationProvider is resolved first and
    // iotDeserializerSetProvider ninth. If, say, the third one, mcTrueTimeProvider, throws, the
    // remaining six are never requested and no IotService is built.
    return provideIotService(applicationProvider.get(), mcLoggerProvider.get(), mcTrueTimeProvider.get(), settingRecordProvider.get(), remoteServiceFactoryProvider.get(), environmentProvider.get(), iotPlatformSetProvider.get(), iotSerializerSetProvider.get(), iotDeserializerSetProvider.get());
  }

  /**
   * Each of the nine javax.inject providers is wrapped by Providers.asDaggerProvider before it
   * reaches the constructor. The parameter types all differ, including the three generic Set
   * types, so passing them in the wrong order fails to compile rather than binding the wrong
   * values.
   */
  public static IoTModule_ProvideIotServiceFactory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<SettingRecord> settingRecordProvider,
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<EnvironmentBean> environmentProvider,
      javax.inject.Provider<Set<IotPlatform.Factory>> iotPlatformSetProvider,
      javax.inject.Provider<Set<IotSerializer.Factory>> iotSerializerSetProvider,
      javax.inject.Provider<Set<IotDeserializer.Factory>> iotDeserializerSetProvider) {
    return new IoTModule_ProvideIotServiceFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(settingRecordProvider), Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(environmentProvider), Providers.asDaggerProvider(iotPlatformSetProvider), Providers.asDaggerProvider(iotSerializerSetProvider), Providers.asDaggerProvider(iotDeserializerSetProvider));
  }

  /**
   * Keeps the given Dagger providers as they are, with no wrapping layer added.
   */
  public static IoTModule_ProvideIotServiceFactory create(Provider<Application> applicationProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<SettingRecord> settingRecordProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<EnvironmentBean> environmentProvider,
      Provider<Set<IotPlatform.Factory>> iotPlatformSetProvider,
      Provider<Set<IotSerializer.Factory>> iotSerializerSetProvider,
      Provider<Set<IotDeserializer.Factory>> iotDeserializerSetProvider) {
    return new IoTModule_ProvideIotServiceFactory(applicationProvider, mcLoggerProvider, mcTrueTimeProvider, settingRecordProvider, remoteServiceFactoryProvider, environmentProvider, iotPlatformSetProvider, iotSerializerSetProvider, iotDeserializerSetProvider);
  }

  /**
   * Static form for callers holding resolved values; it forwards all nine arguments unchanged and
   * turns a null IotService into a NullPointerException.
   */
  public static IotService provideIotService(Application application, MCLogger mcLogger,
      MCTrueTime mcTrueTime, SettingRecord settingRecord,
      RemoteServiceFactory remoteServiceFactory, EnvironmentBean environment,
      Set<IotPlatform.Factory> iotPlatformSet, Set<IotSerializer.Factory> iotSerializerSet,
      Set<IotDeserializer.Factory> iotDeserializerSet) {
    return Preconditions.checkNotNullFromProvides(IoTModule.INSTANCE.provideIotService(application, mcLogger, mcTrueTime, settingRecord, remoteServiceFactory, environment, iotPlatformSet, iotSerializerSet, iotDeserializerSet));
  }
}
