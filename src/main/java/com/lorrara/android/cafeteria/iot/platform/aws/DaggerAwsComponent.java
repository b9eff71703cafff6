/*
 * Wires an AwsComponent on top of a CoreComponent. factory() returns a Factory whose newInstance
 * rejects a null CoreComponent and builds an AwsComponentImpl. Its initialize turns each
 * CoreComponent getter into a Provider, feeds those to AwsIotPlatform_Factory.create and passes
 * that factory to AssistedInjectFactory_Impl.createFactoryProvider. getFactory then returns what
 * that provider supplies.
 */
package com.lorrara.android.cafeteria.iot.platform.aws;

import android.content.Context;

import com.lorrara.android.cafeteria.iot.core.di.CoreComponent;
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert;
import com.lorrara.android.cafeteria.logger.MCLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerAwsComponent {
  /**
   * Private, so the class is reached only through factory().
   */
  private DaggerAwsComponent() {
  }

  public static AwsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AwsComponent.Factory {
    @Override
    public AwsComponent newInstance(CoreComponent coreComponent) {
      // Throws NullPointerException on a null component before any provider that would hold it is
      // built.
      Preconditions.checkNotNull(coreComponent);
      return new AwsComponentImpl(coreComponent);
    }
  }

  private static final class AwsComponentImpl implements AwsComponent {
    private final AwsComponentImpl awsComponentImpl = this;

    private Provider<Context> getContextProvider;

    private Provider<CoroutineDispatcher> getIoDispatcherProvider;

    private Provider<MCLogger> getMcLoggerProvider;

    private Provider<Boolean> isDebuggableProvider;

    private Provider<IotCert> getIotCertProvider;

    /**
     * Held as the concrete AwsIotPlatform_Factory type rather than as a Provider, since its get
     * needs host, port and deviceId.
     */
    private AwsIotPlatform_Factory awsIotPlatformProvider;

    private Provider<AssistedInjectFactory> assistedInjectFactoryProvider;

    private AwsComponentImpl(CoreComponent coreComponentParam) {
      initialize(coreComponentParam);
    }

    /**
     * Order matters: the five adapters must be assigned before AwsIotPlatform_Factory.create,
     * because create stores the references it receives and would otherwise keep nulls.
     */
    private void initialize(CoreComponent coreComponentParam) {
      this.getContextProvider = new GetContextProvider(coreComponentParam);
      this.getIoDispatcherProvider = new GetIoDispatcherProvider(coreComponentParam);
      this.getMcLoggerProvider = new GetMcLoggerProvider(coreComponentParam);
      this.isDebuggableProvider = new IsDebuggableProvider(coreComponentParam);
      this.getIotCertProvider = new GetIotCertProvider(coreComponentParam);
      this.awsIotPlatformProvider = AwsIotPlatform_Factory.create(getContextProvider, getIoDispatcherProvider, getMcLoggerProvider, isDebuggableProvider, getIotCertProvider);
      this.assistedInjectFactoryProvider = AssistedInjectFactory_Impl.createFactoryProvider(awsIotPlatformProvider);
    }

    @Override
    public AssistedInjectFactory getFactory() {
      return assistedInjectFactoryProvider.get();
    }

    /**
     * Each adapter holds the CoreComponent and calls its getter on every get, caching nothing;
     * checkNotNullFromComponent throws NullPointerException if the getter returns null.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      GetContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getContext());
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
        // Unlike the other adapters, this one passes the value through without a null check.
        return coreComponent.isDebuggable();
      }
    }

    private static final class GetIotCertProvider implements Provider<IotCert> {
      private final CoreComponent coreComponent;

      GetIotCertProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IotCert get() {
        // Called only when a platform's Lazy certificate is first read, not when the platform is
        // created.
        return Preconditions.checkNotNullFromComponent(coreComponent.getIotCert());
      }
    }
  }
}
