/*
 * Builds the polling dependency graph on top of a CoreComponent: factory().newInstance(core)
 * creates a PollingComponentImpl, whose constructor wires a chain of providers once, and
 * getFactory() hands out the AssistedInjectFactory at the end of that chain. Core values are read
 * from the CoreComponent through small adapter providers: the setting record, Retrofit, the remote
 * service factory, the clock, the IO dispatcher, the logger and the debuggable flag. Those
 * adapters feed Settings_Factory, PollingModule_Companion_ProvideApiFactory and
 * PollingIotPlatform_Factory. No provider defined here stores what it returns, so each get() goes
 * back to the CoreComponent or builds a new object.
 */
package com.lorrara.android.cafeteria.iot.platform.polling;

import com.lorrara.android.cafeteria.iot.core.di.CoreComponent;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class DaggerPollingComponent {
  private DaggerPollingComponent() {
  }

  /**
   * Each call returns a new stateless Factory, and the component implementation is constructed
   * from its newInstance method.
   */
  public static PollingComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PollingComponent.Factory {
    @Override
    public PollingComponent newInstance(CoreComponent coreComponent) {
      // Rejects a null CoreComponent up front; otherwise the failure would surface only later,
      // when some provider first calls into it, because the adapters just store the reference.
      Preconditions.checkNotNull(coreComponent);
      return new PollingComponentImpl(coreComponent);
    }
  }

  private static final class PollingComponentImpl implements PollingComponent {
    private final PollingComponentImpl pollingComponentImpl = this;

    private Provider<SettingRecord> getSettingRecordProvider;

    private Provider<Settings> settingsProvider;

    private Provider<RemoteServiceFactory> getRemoteServiceFactoryProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<Api> provideApiProvider;

    private Provider<MCTrueTime> getMcTrueTimeProvider;

    private Provider<CoroutineDispatcher> getIoDispatcherProvider;

    private Provider<MCLogger> getMcLoggerProvider;

    private Provider<Boolean> isDebuggableProvider;

    private PollingIotPlatform_Factory pollingIotPlatformProvider;

    private Provider<AssistedInjectFactory> assistedInjectFactoryProvider;

    private PollingComponentImpl(CoreComponent coreComponentParam) {
      initialize(coreComponentParam);
    }

    /**
     * Assignment order matters: each composite provider captures the provider objects passed to
     * create at that moment, so a dependency assigned after its consumer would be captured as
     * null. For example, settingsProvider must follow getSettingRecordProvider, and
     * pollingIotPlatformProvider must come after all six of its inputs.
     */
    private void initialize(final CoreComponent coreComponentParam) {
      this.getSettingRecordProvider = new GetSettingRecordProvider(coreComponentParam);
      this.settingsProvider = Settings_Factory.create(getSettingRecordProvider);
      this.getRemoteServiceFactoryProvider = new GetRemoteServiceFactoryProvider(coreComponentParam);
      this.getRetrofitProvider = new GetRetrofitProvider(coreComponentParam);
      this.provideApiProvider = PollingModule_Companion_ProvideApiFactory.create(getRemoteServiceFactoryProvider, getRetrofitProvider);
      this.getMcTrueTimeProvider = new GetMcTrueTimeProvider(coreComponentParam);
      this.getIoDispatcherProvider = new GetIoDispatcherProvider(coreComponentParam);
      this.getMcLoggerProvider = new GetMcLoggerProvider(coreComponentParam);
      this.isDebuggableProvider = new IsDebuggableProvider(coreComponentParam);
      // PollingIotPlatform_Factory is not a Provider, since its get needs a name, role and
      // interval from the caller; it is therefore passed to createFactoryProvider on the next line
      // rather than exposed directly.
      this.pollingIotPlatformProvider = PollingIotPlatform_Factory.create(settingsProvider, provideApiProvider, getMcTrueTimeProvider, getIoDispatcherProvider, getMcLoggerProvider, isDebuggableProvider);
      this.assistedInjectFactoryProvider = AssistedInjectFactory_Impl.createFactoryProvider(pollingIotPlatformProvider);
    }

    @Override
    public AssistedInjectFactory getFactory() {
      // Calls get on the provider each time; whether the same AssistedInjectFactory comes back
      // depends on what createFactoryProvider returned.
      return assistedInjectFactoryProvider.get();
    }

    /**
     * The adapters below hold only the CoreComponent and read it on every get(), so values are
     * never cached here; checkNotNullFromComponent turns a null from the CoreComponent into an
     * exception at that point.
     */
    private static final class GetSettingRecordProvider implements Provider<SettingRecord> {
      private final CoreComponent coreComponent;

      GetSettingRecordProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public SettingRecord get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getSettingRecord());
      }
    }

    private static final class GetRemoteServiceFactoryProvider implements Provider<RemoteServiceFactory> {
      private final CoreComponent coreComponent;

      GetRemoteServiceFactoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RemoteServiceFactory get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getRemoteServiceFactory());
      }
    }

    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponent coreComponent;

      GetRetrofitProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit());
      }
    }

    private static final class GetMcTrueTimeProvider implements Provider<MCTrueTime> {
      private final CoreComponent coreComponent;

      GetMcTrueTimeProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MCTrueTime get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getMcTrueTime());
      }
    }

    private static final class GetIoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CoreComponent coreComponent;

      GetIoDispatcherProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getIoDispatcher());
      }
    }

    private static final class GetMcLoggerProvider implements Provider<MCLogger> {
      private final CoreComponent coreComponent;

      GetMcLoggerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MCLogger get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getMcLogger());
      }
    }

    private static final class IsDebuggableProvider implements Provider<Boolean> {
      private final CoreComponent coreComponent;

      IsDebuggableProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Boolean get() {
        // Unlike the other adapters, no null check is applied to this value.
        return coreComponent.isDebuggable();
      }
    }
  }
}
