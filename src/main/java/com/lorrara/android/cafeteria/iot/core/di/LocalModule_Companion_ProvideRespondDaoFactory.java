/*
 * Supplies a ResponseDao from an IotDatabase through LocalModule.Companion.provideRespondDao, in
 * the same shape as the message DAO factory beside it: one database provider, no caching, and a
 * fresh module call on every get.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase;
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocalModule_Companion_ProvideRespondDaoFactory implements Factory<ResponseDao> {
  private final Provider<IotDatabase> dbProvider;

  public LocalModule_Companion_ProvideRespondDaoFactory(Provider<IotDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ResponseDao get() {
    return provideRespondDao(dbProvider.get());
  }

  public static LocalModule_Companion_ProvideRespondDaoFactory create(
      javax.inject.Provider<IotDatabase> dbProvider) {
    return new LocalModule_Companion_ProvideRespondDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static LocalModule_Companion_ProvideRespondDaoFactory create(
      Provider<IotDatabase> dbProvider) {
    return new LocalModule_Companion_ProvideRespondDaoFactory(dbProvider);
  }

  public static ResponseDao provideRespondDao(IotDatabase db) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // injected. Code that already holds a database can call this static method directly, without a
    // factory instance.
    return Preconditions.checkNotNullFromProvides(LocalModule.Companion.provideRespondDao(db));
  }
}
