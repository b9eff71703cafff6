/*
 * Fills the injected fields of an existing AwsIotPlatform. injectMembers takes the dispatcher,
 * logger and debug flag from their providers and sets them through IotPlatform_MembersInjector,
 * then sets the certificate itself through injectIotCert. These steps match the ones in
 * AwsIotPlatform_Factory.get, which calls the same static setters after construction.
 */
package com.lorrara.android.cafeteria.iot.platform.aws;

import com.lorrara.android.cafeteria.iot.core.IotPlatform_MembersInjector;
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwsIotPlatform_MembersInjector implements MembersInjector<AwsIotPlatform> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<Boolean> isDebuggableProvider;

  // Never called directly in injectMembers; there it is only wrapped into a Lazy.
  private final Provider<IotCert> iotCertProvider;

  public AwsIotPlatform_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<Boolean> isDebuggableProvider,
      Provider<IotCert> iotCertProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.isDebuggableProvider = isDebuggableProvider;
    this.iotCertProvider = iotCertProvider;
  }

  public static MembersInjector<AwsIotPlatform> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<Boolean> isDebuggableProvider, Provider<IotCert> iotCertProvider) {
    return new AwsIotPlatform_MembersInjector(ioDispatcherProvider, mcLoggerProvider, isDebuggableProvider, iotCertProvider);
  }

  public static MembersInjector<AwsIotPlatform> create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<Boolean> isDebuggableProvider,
      javax.inject.Provider<IotCert> iotCertProvider) {
    return new AwsIotPlatform_MembersInjector(Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(isDebuggableProvider), Providers.asDaggerProvider(iotCertProvider));
  }

  @Override
  public void injectMembers(AwsIotPlatform instance) {
    // The dispatcher, logger and flag are read from their providers once per injectMembers call,
    // so injecting twice may set different objects unless the providers return shared ones.
    IotPlatform_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    IotPlatform_MembersInjector.injectMcLogger(instance, mcLoggerProvider.get());
    IotPlatform_MembersInjector.injectIsDebuggable(instance, isDebuggableProvider.get());
    // A fresh DoubleCheck.lazy per call means each injected platform caches its own certificate on
    // first access rather than sharing one.
    injectIotCert(instance, DoubleCheck.lazy(iotCertProvider));
  }

  public static void injectIotCert(AwsIotPlatform instance, Lazy<IotCert> iotCert) {
    // Stores the Lazy, not the certificate, so replacing it discards any certificate the old Lazy
    // had cached.
    instance.iotCert = iotCert;
  }
}
