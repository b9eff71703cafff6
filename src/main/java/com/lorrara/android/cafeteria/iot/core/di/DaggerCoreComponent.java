/*
 * Assembles the IoT core's object graph for one CoreComponent. The nested Factory null-checks
 * twelve caller-supplied values and hands them to CoreComponentImpl, whose constructor stores a
 * few of them for direct return and then wires the dependencies as providers. Supplied values
 * become InstanceFactory providers. Shared services such as Json, Retrofit, the database,
 * Repository, the managers and IotServiceImpl are wrapped in DoubleCheck, so each component
 * creates them at most once, lazily, on their first get(). Wiring runs in two steps, initialize
 * then initialize2, and the second step reads fields set by the first. Getters either return
 * stored arguments or pull from these providers.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import android.content.Context;

import com.lorrara.android.cafeteria.iot.core.IotDeserializer;
import com.lorrara.android.cafeteria.iot.core.IotPlatform;
import com.lorrara.android.cafeteria.iot.core.IotSerializer;
import com.lorrara.android.cafeteria.iot.core.IotService;
import com.lorrara.android.cafeteria.iot.core.IotServiceImpl;
import com.lorrara.android.cafeteria.iot.core.IotServiceImpl_Factory;
import com.lorrara.android.cafeteria.iot.core.internal.MessageManager;
import com.lorrara.android.cafeteria.iot.core.internal.MessageManager_Factory;
import com.lorrara.android.cafeteria.iot.core.internal.PlatformManager;
import com.lorrara.android.cafeteria.iot.core.internal.PlatformManager_Factory;
import com.lorrara.android.cafeteria.iot.core.internal.SubscriberManager;
import com.lorrara.android.cafeteria.iot.core.internal.SubscriberManager_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.InitFileBackup;
import com.lorrara.android.cafeteria.iot.core.repo.InitFileBackup_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.InitializerMediatorImpl;
import com.lorrara.android.cafeteria.iot.core.repo.InitializerMediatorImpl_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.InitializerV1Impl;
import com.lorrara.android.cafeteria.iot.core.repo.InitializerV1Impl_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.InitializerV2Impl;
import com.lorrara.android.cafeteria.iot.core.repo.InitializerV2Impl_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.Repository;
import com.lorrara.android.cafeteria.iot.core.repo.Repository_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase;
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter;
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.local.SettingsImpl;
import com.lorrara.android.cafeteria.iot.core.repo.local.SettingsImpl_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao;
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao;
import com.lorrara.android.cafeteria.iot.core.repo.remote.Api;
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate;
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate_Factory;
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert;
import com.lorrara.android.cafeteria.iot.core.sub.IotSubService;
import com.lorrara.android.cafeteria.iot.core.worker.CleanHistoryMessageWorkerFactory;
import com.lorrara.android.cafeteria.iot.core.worker.CleanHistoryMessageWorkerFactory_Impl;
import com.lorrara.android.cafeteria.iot.core.worker.CleanHistoryMessageWorker_Factory;
import com.lorrara.android.cafeteria.iot.core.worker.IotWorkerFactory;
import com.lorrara.android.cafeteria.iot.core.worker.IotWorkerFactory_Factory;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collection;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCoreComponent {
  // Private so that the class serves only as a holder for the static factory() entry point.
  private DaggerCoreComponent() {
  }

  // Returns a new stateless Factory on each call. Every newInstance call then builds an
  // independent component with its own memoized instances.
  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CoreComponent.Factory {
    @Override
    public CoreComponent newInstance(Context context,
        Map<String, ? extends IotPlatform.Factory> platformFactoryMap,
        RemoteServiceFactory remoteServiceFactory, MCLogger mLogger, SettingRecord appSettings,
        IotService.DeviceInfo deviceInfo, boolean isDebuggable,
        Collection<? extends IotSerializer.Factory> serializerFactories,
        Collection<? extends IotDeserializer.Factory> deserializerFactories,
        Collection<? extends IotSubService.Factory<? extends IotSubService>> subServiceFactories,
        MCTrueTime mcTrueTime, String envShortName) {
      // Each argument is checked before any wiring happens, so a null input fails here with a
      // NullPointerException instead of later, when some lazily created service first asks for it.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(platformFactoryMap);
      Preconditions.checkNotNull(remoteServiceFactory);
      Preconditions.checkNotNull(mLogger);
      Preconditions.checkNotNull(appSettings);
      Preconditions.checkNotNull(deviceInfo);
      Preconditions.checkNotNull(isDebuggable);
      Preconditions.checkNotNull(serializerFactories);
      Preconditions.checkNotNull(deserializerFactories);
      Preconditions.checkNotNull(subServiceFactories);
      Preconditions.checkNotNull(mcTrueTime);
      Preconditions.checkNotNull(envShortName);
      // The primitive isDebuggable is boxed here to match the constructor's Boolean parameter.
      return new CoreComponentImpl(context, platformFactoryMap, remoteServiceFactory, mLogger, appSettings, deviceInfo, isDebuggable, serializerFactories, deserializerFactories, subServiceFactories, mcTrueTime, envShortName);
    }
  }

  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * Self reference wrapped by coreComponentProvider, so that PlatformManager and IotServiceImpl
     * receive the same component that built them.
     */
    private final CoreComponentImpl coreComponentImpl = this;

    /**
     * These six arguments are kept as plain fields because their getters return them directly,
     * without a provider. isDebuggable stays boxed and is unboxed in isDebuggable().
     */
    private final Boolean isDebuggable;

    private final RemoteServiceFactory remoteServiceFactory;

    private final MCLogger mcLogger;

    private final MCTrueTime mcTrueTime;

    private final Context context;

    private final SettingRecord settingRecord;

    /**
     * Provider fields are not final and are set in initialize and initialize2. Each must be
     * assigned before any later factory that takes it as an argument, because create() captures
     * the field's current reference, and a field still unassigned would be captured as null.
     */
    private Provider<Context> contextProvider;

    private Provider<CoroutineScope> provideIotCoroutineScopeProvider;

    private Provider<Json> provideJsonProvider;

    private Provider<MCLogger> mcLoggerProvider;

    private Provider<SettingRecord> settingRecordProvider;

    private Provider<String> envNameProvider;

    private Provider<SettingsImpl> settingsImplProvider;

    private Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Api> provideApiProvider;

    private Provider<ApiDelegate> apiDelegateProvider;

    private Provider<IotService.DeviceInfo> deviceInfoProvider;

    private Provider<InitFileBackup> initFileBackupProvider;

    private Provider<InitializerV1Impl> initializerV1ImplProvider;

    private Provider<InitializerV2Impl> initializerV2ImplProvider;

    private Provider<InitializerMediatorImpl> initializerMediatorImplProvider;

    private Provider<JsonConverter> jsonConverterProvider;

    private Provider<IotDatabase> provideIotDatabaseProvider;

    private Provider<MessageDao> provideMessageDaoProvider;

    private Provider<ResponseDao> provideRespondDaoProvider;

    private Provider<Repository> repositoryProvider;

    private Provider<Collection<? extends IotSerializer.Factory>> serializerFactoriesProvider;

    private Provider<MessageManager> messageManagerProvider;

    private Provider<CoreComponent> coreComponentProvider;

    private Provider<Map<String, ? extends IotPlatform.Factory>> platformFactoryMapProvider;

    private Provider<PlatformManager> platformManagerProvider;

    private Provider<Collection<? extends IotDeserializer.Factory>> deserializerFactoriesProvider;

    private Provider<SubscriberManager> subscriberManagerProvider;

    private Provider<MCTrueTime> mcTrueTimeProvider;

    /**
     * Held as the concrete worker factory type rather than a Provider, since it is only passed to
     * CleanHistoryMessageWorkerFactory_Impl.createFactoryProvider.
     */
    private CleanHistoryMessageWorker_Factory cleanHistoryMessageWorkerProvider;

    private Provider<CleanHistoryMessageWorkerFactory> cleanHistoryMessageWorkerFactoryProvider;

    private Provider<IotWorkerFactory> iotWorkerFactoryProvider;

    private Provider<Collection<? extends IotSubService.Factory<? extends IotSubService>>> subServiceFactoriesProvider;

    private Provider<IotServiceImpl> iotServiceImplProvider;

    private CoreComponentImpl(Context contextParam,
        Map<String, ? extends IotPlatform.Factory> platformFactoryMapParam,
        RemoteServiceFactory remoteServiceFactoryParam, MCLogger mLoggerParam,
        SettingRecord appSettingsParam, IotService.DeviceInfo deviceInfoParam,
        Boolean isDebuggableParam,
        Collection<? extends IotSerializer.Factory> serializerFactoriesParam,
        Collection<? extends IotDeserializer.Factory> deserializerFactoriesParam,
        Collection<? extends IotSubService.Factory<? extends IotSubService>> subServiceFactoriesParam,
        MCTrueTime mcTrueTimeParam, String envShortNameParam) {

      // Plain fields are set first, so getters that read only these fields never depend on the
      // provider wiring below.
      this.isDebuggable = isDebuggableParam;
      this.remoteServiceFactory = remoteServiceFactoryParam;
      this.mcLogger = mLoggerParam;
      this.mcTrueTime = mcTrueTimeParam;
      this.context = contextParam;
      this.settingRecord = appSettingsParam;
      // initialize must run before initialize2. initialize2 reads coreComponentProvider,
      // platformFactoryMapProvider, contextProvider, provideIotCoroutineScopeProvider,
      // mcLoggerProvider, repositoryProvider and messageManagerProvider, and only initialize
      // assigns them.
      initialize(contextParam, platformFactoryMapParam, remoteServiceFactoryParam, mLoggerParam, appSettingsParam, deviceInfoParam, isDebuggableParam, serializerFactoriesParam, deserializerFactoriesParam, subServiceFactoriesParam, mcTrueTimeParam, envShortNameParam);
      initialize2(contextParam, platformFactoryMapParam, remoteServiceFactoryParam, mLoggerParam, appSettingsParam, deviceInfoParam, isDebuggableParam, serializerFactoriesParam, deserializerFactoriesParam, subServiceFactoriesParam, mcTrueTimeParam, envShortNameParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam,
        final Map<String, ? extends IotPlatform.Factory> platformFactoryMapParam,
        final RemoteServiceFactory remoteServiceFactoryParam, final MCLogger mLoggerParam,
        final SettingRecord appSettingsParam, final IotService.DeviceInfo deviceInfoParam,
        final Boolean isDebuggableParam,
        final Collection<? extends IotSerializer.Factory> serializerFactoriesParam,
        final Collection<? extends IotDeserializer.Factory> deserializerFactoriesParam,
        final Collection<? extends IotSubService.Factory<? extends IotSubService>> subServiceFactoriesParam,
        final MCTrueTime mcTrueTimeParam, final String envShortNameParam) {
      // Caller-supplied values are wrapped with InstanceFactory, which returns the same stored
      // object on every get().
      this.contextProvider = InstanceFactory.create(contextParam);
      // The scope is built from the IO dispatcher and memoized, so MessageManager,
      // SubscriberManager and IotServiceImpl share one scope per component.
      this.provideIotCoroutineScopeProvider = DoubleCheck.provider(CoreModule_Companion_ProvideIotCoroutineScopeFactory.create(CoreModule_Companion_ProvideIODispatcherFactory.create()));
      // One memoized Json is shared by Retrofit, InitFileBackup, InitializerV1Impl, JsonConverter
      // and MessageManager.
      this.provideJsonProvider = DoubleCheck.provider(CoreModule_Companion_ProvideJsonFactory.create());
      this.mcLoggerProvider = InstanceFactory.create(mLoggerParam);
      this.settingRecordProvider = InstanceFactory.create(appSettingsParam);
      this.envNameProvider = InstanceFactory.create(envShortNameParam);
      // SettingsImpl combines the SettingRecord with the environment short name. It is memoized,
      // so both initializers receive the same settings object.
      this.settingsImplProvider = DoubleCheck.provider(SettingsImpl_Factory.create(settingRecordProvider, envNameProvider));
      this.remoteServiceFactoryProvider = InstanceFactory.create(remoteServiceFactoryParam);
      // Retrofit is built from the remote factory and the shared Json and is cached; getRetrofit
      // returns this same instance.
      this.provideRetrofitProvider = DoubleCheck.provider(CoreModule_Companion_ProvideRetrofitFactory.create(remoteServiceFactoryProvider, provideJsonProvider));
      // Neither Api nor ApiDelegate is wrapped in DoubleCheck, so each get() on
      // apiDelegateProvider calls the module for an Api again and builds a new ApiDelegate.
      this.provideApiProvider = RemoteModule_Companion_ProvideApiFactory.create(remoteServiceFactoryProvider, provideRetrofitProvider);
      this.apiDelegateProvider = ApiDelegate_Factory.create(provideApiProvider);
      this.deviceInfoProvider = InstanceFactory.create(deviceInfoParam);
      this.initFileBackupProvider = InitFileBackup_Factory.create(envNameProvider, provideJsonProvider, mcLoggerProvider);
      // The raw (Provider) casts pass these providers without the compiler checking their type
      // argument against the factory's parameters. The resulting unchecked warnings are suppressed
      // on the class and method.
      this.initializerV1ImplProvider = InitializerV1Impl_Factory.create(provideJsonProvider, (Provider) settingsImplProvider, apiDelegateProvider, deviceInfoProvider, (Provider) initFileBackupProvider, mcLoggerProvider);
      this.initializerV2ImplProvider = InitializerV2Impl_Factory.create(apiDelegateProvider, mcLoggerProvider, (Provider) settingsImplProvider, (Provider) initFileBackupProvider, deviceInfoProvider);
      // The mediator and both initializers are unscoped, so each request to
      // initializerMediatorImplProvider yields new instances. Repository is their only consumer
      // wired here.
      this.initializerMediatorImplProvider = InitializerMediatorImpl_Factory.create((Provider) initializerV1ImplProvider, (Provider) initializerV2ImplProvider, settingRecordProvider);
      this.jsonConverterProvider = JsonConverter_Factory.create(provideJsonProvider);
      // The database is memoized so that both DAO providers read from one instance. It is built
      // from the Context and a JsonConverter backed by the shared Json.
      this.provideIotDatabaseProvider = DoubleCheck.provider(LocalModule_Companion_ProvideIotDatabaseFactory.create(contextProvider, jsonConverterProvider));
      // The DAO providers are unscoped and go to the memoized database on each get().
      this.provideMessageDaoProvider = LocalModule_Companion_ProvideMessageDaoFactory.create(provideIotDatabaseProvider);
      this.provideRespondDaoProvider = LocalModule_Companion_ProvideRespondDaoFactory.create(provideIotDatabaseProvider);
      // Repository is the central shared instance: MessageManager, the cleanup worker,
      // IotServiceImpl, getDeviceIdentifier and getIotCert all resolve this one memoized object.
      this.repositoryProvider = DoubleCheck.provider(Repository_Factory.create((Provider) initializerMediatorImplProvider, apiDelegateProvider, provideMessageDaoProvider, provideRespondDaoProvider));
      this.serializerFactoriesProvider = InstanceFactory.create(serializerFactoriesParam);
      this.messageManagerProvider = DoubleCheck.provider(MessageManager_Factory.create(provideJsonProvider, mcLoggerProvider, repositoryProvider, provideIotCoroutineScopeProvider, serializerFactoriesProvider));
      // The component hands itself out as a dependency. This works during construction because
      // InstanceFactory only stores the reference and nothing is resolved until a get() call.
      this.coreComponentProvider = InstanceFactory.create(coreComponentImpl);
      // Assigned here but first used by PlatformManager in initialize2, one reason the two methods
      // must run in this order.
      this.platformFactoryMapProvider = InstanceFactory.create(platformFactoryMapParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final Context contextParam,
        final Map<String, ? extends IotPlatform.Factory> platformFactoryMapParam,
        final RemoteServiceFactory remoteServiceFactoryParam, final MCLogger mLoggerParam,
        final SettingRecord appSettingsParam, final IotService.DeviceInfo deviceInfoParam,
        final Boolean isDebuggableParam,
        final Collection<? extends IotSerializer.Factory> serializerFactoriesParam,
        final Collection<? extends IotDeserializer.Factory> deserializerFactoriesParam,
        final Collection<? extends IotSubService.Factory<? extends IotSubService>> subServiceFactoriesParam,
        final MCTrueTime mcTrueTimeParam, final String envShortNameParam) {
      // PlatformManager receives the component itself and the caller's map of platform factories
      // keyed by string.
      this.platformManagerProvider = DoubleCheck.provider(PlatformManager_Factory.create(coreComponentProvider, platformFactoryMapProvider));
      this.deserializerFactoriesProvider = InstanceFactory.create(deserializerFactoriesParam);
      // SubscriberManager shares the component's coroutine scope and logger and gets the
      // deserializer factories. The serializer factories go to MessageManager instead.
      this.subscriberManagerProvider = DoubleCheck.provider(SubscriberManager_Factory.create(provideIotCoroutineScopeProvider, mcLoggerProvider, deserializerFactoriesProvider));
      this.mcTrueTimeProvider = InstanceFactory.create(mcTrueTimeParam);
      // The cleanup worker factory needs the logger, the true-time source and the shared
      // Repository, and it is not memoized itself.
      this.cleanHistoryMessageWorkerProvider = CleanHistoryMessageWorker_Factory.create(mcLoggerProvider, mcTrueTimeProvider, repositoryProvider);
      // createFactoryProvider wraps the worker factory in a provider of the
      // CleanHistoryMessageWorkerFactory interface, which IotWorkerFactory then receives.
      this.cleanHistoryMessageWorkerFactoryProvider = CleanHistoryMessageWorkerFactory_Impl.createFactoryProvider(cleanHistoryMessageWorkerProvider);
      this.iotWorkerFactoryProvider = DoubleCheck.provider(IotWorkerFactory_Factory.create(cleanHistoryMessageWorkerFactoryProvider));
      this.subServiceFactoriesProvider = InstanceFactory.create(subServiceFactoriesParam);
      // IotServiceImpl sits at the top of the graph and is memoized. The first getIotService()
      // call cascades through these providers and creates the scope, managers, Repository,
      // database and worker factory as needed. Later calls return the same service.
      this.iotServiceImplProvider = DoubleCheck.provider(IotServiceImpl_Factory.create(contextProvider, provideIotCoroutineScopeProvider, messageManagerProvider, platformManagerProvider, subscriberManagerProvider, repositoryProvider, iotWorkerFactoryProvider, subServiceFactoriesProvider, coreComponentProvider, mcLoggerProvider, mcTrueTimeProvider));
    }

    @Override
    public IotService getIotService() {
      return iotServiceImplProvider.get();
    }

    @Override
    public Context getContext() {
      return context;
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
      // No provider caches this value, so each call runs the module's dispatcher method again.
      return CoreModule_Companion_ProvideIODispatcherFactory.provideIODispatcher();
    }

    @Override
    public MCLogger getMcLogger() {
      return mcLogger;
    }

    @Override
    public boolean isDebuggable() {
      // Unboxes the stored Boolean. It came from a primitive argument, so it is never null.
      return isDebuggable;
    }

    @Override
    public String getDeviceIdentifier() {
      // Resolves the shared Repository, creating it and the database on first use, then derives
      // the identifier again on each call, because the identifier itself is not memoized. A null
      // result throws a NullPointerException.
      return CoreModule_Companion_ProvideDeviceIdentifierFactory.provideDeviceIdentifier(repositoryProvider.get());
    }

    @Override
    public IotCert getIotCert() {
      // As with getDeviceIdentifier, the certificate is derived again from the shared Repository
      // on each call and must not be null.
      return CoreModule_Companion_ProvideIotCertificateFactory.provideIotCertificate(repositoryProvider.get());
    }

    @Override
    public SettingRecord getSettingRecord() {
      return settingRecord;
    }

    @Override
    public RemoteServiceFactory getRemoteServiceFactory() {
      return remoteServiceFactory;
    }

    @Override
    public Retrofit getRetrofit() {
      // Returns the memoized Retrofit, the same instance the Api provider is built from.
      return provideRetrofitProvider.get();
    }

    @Override
    public MCTrueTime getMcTrueTime() {
      return mcTrueTime;
    }
  }
}
