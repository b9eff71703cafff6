/*
 * Dagger factory that builds an ApolloClient through NetworkModule.provideApollo from a
 * RemoteServiceFactory and a GraphQL service URL string, each read from a provider. get() fetches
 * both values on every call and passes them to the static provideApollo, which rejects a null
 * result from the module. The create overloads accept either javax.inject or Dagger providers and
 * wrap the former first.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di.module;

import com.apollographql.apollo3.ApolloClient;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideApolloFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<RemoteServiceFactory> remoteServiceFactoryProvider;

  private final Provider<String> graphQLServiceUrlProvider;

  public NetworkModule_ProvideApolloFactory(NetworkModule module,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<String> graphQLServiceUrlProvider) {
    this.module = module;
    this.remoteServiceFactoryProvider = remoteServiceFactoryProvider;
    this.graphQLServiceUrlProvider = graphQLServiceUrlProvider;
  }

  @Override
  public ApolloClient get() {
    // Arguments follow provideApollo's order, remote service factory first and the URL second;
    // both providers are read anew on each call.
    return provideApollo(module, remoteServiceFactoryProvider.get(), graphQLServiceUrlProvider.get());
  }

  public static NetworkModule_ProvideApolloFactory create(NetworkModule module,
      javax.inject.Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      javax.inject.Provider<String> graphQLServiceUrlProvider) {
    return new NetworkModule_ProvideApolloFactory(module, Providers.asDaggerProvider(remoteServiceFactoryProvider), Providers.asDaggerProvider(graphQLServiceUrlProvider));
  }

  public static NetworkModule_ProvideApolloFactory create(NetworkModule module,
      Provider<RemoteServiceFactory> remoteServiceFactoryProvider,
      Provider<String> graphQLServiceUrlProvider) {
    return new NetworkModule_ProvideApolloFactory(module, remoteServiceFactoryProvider, graphQLServiceUrlProvider);
  }

  public static ApolloClient provideApollo(NetworkModule instance,
      RemoteServiceFactory remoteServiceFactory, String graphQLServiceUrl) {
    // Throws if NetworkModule.provideApollo returns null, so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideApollo(remoteServiceFactory, graphQLServiceUrl));
  }
}
