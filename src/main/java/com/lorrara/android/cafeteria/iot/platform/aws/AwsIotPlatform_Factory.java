/*
 * Creates AwsIotPlatform objects from three runtime arguments (host, port, deviceId) plus five
 * injected dependencies, which is why get takes parameters and the class does not implement
 * Factory. The Context and the three strings reach the constructor, and the dispatcher, logger and
 * debug flag are then set through IotPlatform_MembersInjector. The certificate is set last,
 * through AwsIotPlatform_MembersInjector. DaggerAwsComponent builds one instance of this factory
 * and passes it to AssistedInjectFactory_Impl.createFactoryProvider.
 */
package com.lorrara.android.cafeteria.iot.platform.aws;

import android.content.Context;

import com.lorrara.android.cafeteria.iot.core.IotPlatform_MembersInjector;
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwsIotPlatform_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Boolean> isDebuggableProvider;

  private final Provider<IotCert> iotCertProvider;

  public AwsIotPlatform_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Boolean> isDebuggableProvider, Provider<IotCert> iotCertProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.isDebuggableProvider = isDebuggableProvider;
    this.iotCertProvider = iotCertProvider;
  }

  public AwsIotPlatform get(String host, String port, String deviceId) {
    // The constructor runs before any of the injections below, so code inside it cannot use the
    // dispatcher, logger, debug flag or certificate set here.
    AwsIotPlatform instance = newInstance(contextProvider.get(), host, port, deviceId);
    IotPlatform_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    IotPlatform_MembersInjector.injectMcLogger(instance, mcLoggerProvider.get());
    IotPlatform_MembersInjector.injectIsDebuggable(instance, isDebuggableProvider.get());
    // The certificate is wrapped in DoubleCheck.lazy rather than fetched now, so iotCertProvider
    // is not called until the platform first calls get on the Lazy, and that result is then
    // cached. Each call to this get builds a new Lazy, so two platforms fetch the certificate
    // separately.
    AwsIotPlatform_MembersInjector.injectIotCert(instance, DoubleCheck.lazy(iotCertProvider));
    return instance;
  }

  public static AwsIotPlatform_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Boolean> isDebuggableProvider,
      javax.inject.Provider<IotCert> iotCertProvider) {
    return new AwsIotPlatform_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(isDebuggableProvider), Providers.asDaggerProvider(iotCertProvider));
  }

  public static AwsIotPlatform_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Boolean> isDebuggableProvider, Provider<IotCert> iotCertProvider) {
    return new AwsIotPlatform_Factory(contextProvider, ioDispatcherProvider, mcLoggerProvider, isDebuggableProvider, iotCertProvider);
  }

  public static AwsIotPlatform newInstance(Context context, String host, String port,
      String deviceId) {
    return new AwsIotPlatform(context, host, port, deviceId);
  }
}
