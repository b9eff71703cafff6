/*
 * Builds the Repository from four providers: the initializer mediator, ApiDelegate, MessageDao and
 * ResponseDao. The factory caches nothing: each get resolves all four and constructs a new
 * Repository. The single shared instance comes from the @Singleton scope on the Repository class.
 * The javax create overload adapts its providers and then behaves the same as the Dagger one.
 */
package com.lorrara.android.cafeteria.iot.core.repo;

import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao;
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao;
import com.lorrara.android.cafeteria.iot.core.repo.remote.ApiDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Repository_Factory implements Factory<Repository> {
  // Supplies the mediator whose StateFlow the repository reads for getInitRspDataOrThrow.
  private final Provider<InitializerMediator> initializerMediatorProvider;

  private final Provider<ApiDelegate> apiDelegateProvider;

  // With the DAO providers in LocalModule, each resolve fetches a DAO from the one singleton
  // database.
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ResponseDao> responseDaoProvider;

  public Repository_Factory(Provider<InitializerMediator> initializerMediatorProvider,
      Provider<ApiDelegate> apiDelegateProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ResponseDao> responseDaoProvider) {
    this.initializerMediatorProvider = initializerMediatorProvider;
    this.apiDelegateProvider = apiDelegateProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.responseDaoProvider = responseDaoProvider;
  }

  @Override
  public Repository get() {
    // Resolves the four dependencies in constructor order: mediator, ApiDelegate, MessageDao,
    // ResponseDao.
    return newInstance(initializerMediatorProvider.get(), apiDelegateProvider.get(), messageDaoProvider.get(), responseDaoProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider before building the factory.
  public static Repository_Factory create(
      javax.inject.Provider<InitializerMediator> initializerMediatorProvider,
      javax.inject.Provider<ApiDelegate> apiDelegateProvider,
      javax.inject.Provider<MessageDao> messageDaoProvider,
      javax.inject.Provider<ResponseDao> responseDaoProvider) {
    return new Repository_Factory(Providers.asDaggerProvider(initializerMediatorProvider), Providers.asDaggerProvider(apiDelegateProvider), Providers.asDaggerProvider(messageDaoProvider), Providers.asDaggerProvider(responseDaoProvider));
  }

  // Keeps the given Dagger providers as they are.
  public static Repository_Factory create(Provider<InitializerMediator> initializerMediatorProvider,
      Provider<ApiDelegate> apiDelegateProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ResponseDao> responseDaoProvider) {
    return new Repository_Factory(initializerMediatorProvider, apiDelegateProvider, messageDaoProvider, responseDaoProvider);
  }

  // The Repository constructor is internal, so this module-level method is the construction path;
  // its argument order must match that constructor.
  public static Repository newInstance(InitializerMediator initializerMediator,
      ApiDelegate apiDelegate, MessageDao messageDao, ResponseDao responseDao) {
    return new Repository(initializerMediator, apiDelegate, messageDao, responseDao);
  }
}
