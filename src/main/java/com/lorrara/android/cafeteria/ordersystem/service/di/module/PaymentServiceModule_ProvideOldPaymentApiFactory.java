/*
 * Dagger factory for OldPaymentApi, built from a Retrofit and a RemoteServiceFactory by
 * PaymentServiceModule. Unlike the network and data-store factories it keeps no module instance:
 * the static provideOldPaymentApi calls the module's single INSTANCE, so the factory needs only
 * its two providers. get() reads both providers on each call, and either create overload builds
 * the factory.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module;

import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class PaymentServiceModule_ProvideOldPaymentApiFactory implements Factory<OldPaymentApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  public PaymentServiceModule_ProvideOldPaymentApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
  }

  @Override
  public OldPaymentApi get() {
    // Retrofit comes first here and in provideOldPaymentApi; the two must stay in the same order
    // as the module method's parameters.
    return provideOldPaymentApi(retrofitProvider.get(), remoteServiceFactoryProvider.get());
  }

  public static PaymentServiceModule_ProvideOldPaymentApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    return new PaymentServiceModule_ProvideOldPaymentApiFactory(Providers.asDaggerProvider(retrofitProvider), Providers.asDaggerProvider(remoteServiceFactoryProvider));
  }

  public static PaymentServiceModule_ProvideOldPaymentApiFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider) {
    return new PaymentServiceModule_ProvideOldPaymentApiFactory(retrofitProvider, remoteServiceFactoryProvider);
  }

  public static OldPaymentApi provideOldPaymentApi(Retrofit retrofit,
      RemoteServiceFactory remoteServiceFactory) {
    // Throws if the module returns null, so no null API reaches the payment code.
    return Preconditions.checkNotNullFromProvides(PaymentServiceModule.INSTANCE.provideOldPaymentApi(retrofit, remoteServiceFactory));
  }
}
