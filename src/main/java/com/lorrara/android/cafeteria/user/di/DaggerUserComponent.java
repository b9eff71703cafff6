/*
 * Wires the user services from five objects supplied by the caller: the logger, a SettingRecord, a
 * RemoteServiceFactory, a GraphQL server URL and a coroutine dispatcher. Factory.create rejects
 * nulls and builds a UserComponentImpl, whose initialize turns each input into a fixed provider
 * and chains them into the service factories. DefaultUserService, SsoUserService and UserSettings
 * sit behind DoubleCheck, so each is built lazily once per component, and both services share the
 * same UserSettings. The McSystemSettingsGroup provider is not cached and is derived again from
 * the SettingRecord for each service built.
 */
package com.lorrara.android.cafeteria.user.di;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;
import com.lorrara.android.cafeteria.user.internal.DefaultUserService;
import com.lorrara.android.cafeteria.user.internal.DefaultUserService_Factory;
import com.lorrara.android.cafeteria.user.internal.SsoUserService;
import com.lorrara.android.cafeteria.user.internal.SsoUserService_Factory;
import com.lorrara.android.cafeteria.user.internal.UserSettings;
import com.lorrara.android.cafeteria.user.internal.UserSettings_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerUserComponent {
  private DaggerUserComponent() {
  }

  public static UserComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements UserComponent.Factory {
    @Override
    public UserComponent create(MCLogger mcLogger, SettingRecord settingRecord,
        RemoteServiceFactory remoteServiceFactory, String graphQLServerUrl,
        CoroutineDispatcher coroutineDispatcher) {
      // Every argument, the URL string included, must be non-null; otherwise NullPointerException
      // is thrown before any provider exists.
      Preconditions.checkNotNull(mcLogger);
      Preconditions.checkNotNull(settingRecord);
      Preconditions.checkNotNull(remoteServiceFactory);
      Preconditions.checkNotNull(graphQLServerUrl);
      Preconditions.checkNotNull(coroutineDispatcher);
      return new UserComponentImpl(mcLogger, settingRecord, remoteServiceFactory, graphQLServerUrl, coroutineDispatcher);
    }
  }

  private static final class UserComponentImpl implements UserComponent {
    private final UserComponentImpl userComponentImpl = this;

    private Provider<MCLogger> mcLoggerProvider;

    private Provider<SettingRecord> settingRecordProvider;

    private Provider<McSystemSettingsGroup> provideMCSystemSettingsGroupProvider;

    private Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

    private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<DefaultUserService> defaultUserServiceProvider;

    private Provider<String> graphQLServerUrlProvider;

    private Provider<SsoUserService> ssoUserServiceProvider;

    private UserComponentImpl(MCLogger mcLogger, SettingRecord settingRecord,
        RemoteServiceFactory remoteServiceFactory, String graphQLServerUrl,
        CoroutineDispatcher coroutineDispatcher) {

      initialize(mcLogger, settingRecord, remoteServiceFactory, graphQLServerUrl, coroutineDispatcher);
    }

    /**
     * Assignment order matters. Java passes each provider field's current value into create, so a
     * field used before it is assigned would be captured as null. settingRecordProvider therefore
     * comes before the settings-group and UserSettings factories, and userSettingsProvider comes
     * before both services. The unchecked suppression covers the raw Provider casts below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MCLogger mcLogger, final SettingRecord settingRecord,
        final RemoteServiceFactory remoteServiceFactory, String graphQLServerUrl,
        final CoroutineDispatcher coroutineDispatcher) {
      this.remoteServiceFactoryProvider = InstanceFactory.create(remoteServiceFactory);
      this.settingRecordProvider = InstanceFactory.create(settingRecord);
      // Left unwrapped, so each get() calls UserModule.Companion.provideMCSystemSettingsGroup
      // again; building DefaultUserService and building SsoUserService each trigger their own
      // call.
      this.provideMCSystemSettingsGroupProvider = UserModule_Companion_ProvideMCSystemSettingsGroupFactory.create(settingRecordProvider);
      this.coroutineDispatcherProvider = InstanceFactory.create(coroutineDispatcher);
      this.mcLoggerProvider = InstanceFactory.create(mcLogger);
      // Cached, so both services receive the single UserSettings built from the SettingRecord.
      this.userSettingsProvider = DoubleCheck.provider(UserSettings_Factory.create(settingRecordProvider));
      this.defaultUserServiceProvider = DoubleCheck.provider(DefaultUserService_Factory.create((Provider) remoteServiceFactoryProvider, (Provider) provideMCSystemSettingsGroupProvider, coroutineDispatcherProvider, mcLoggerProvider, userSettingsProvider));
      // Only the SSO service takes the URL, so the URL is wrapped just before that factory is
      // created.
      this.graphQLServerUrlProvider = InstanceFactory.create(graphQLServerUrl);
      this.ssoUserServiceProvider = DoubleCheck.provider(SsoUserService_Factory.create(graphQLServerUrlProvider, remoteServiceFactoryProvider, coroutineDispatcherProvider, provideMCSystemSettingsGroupProvider, mcLoggerProvider, userSettingsProvider));
    }

    @Override
    public DefaultUserService getDefaultUerService() {
      // The first call constructs the service, and later calls on this component return that same
      // instance.
      return defaultUserServiceProvider.get();
    }

    @Override
    public SsoUserService getSsoUserService() {
      // Same lazy once-per-component behaviour as the default service, sharing its UserSettings.
      return ssoUserServiceProvider.get();
    }
  }
}
