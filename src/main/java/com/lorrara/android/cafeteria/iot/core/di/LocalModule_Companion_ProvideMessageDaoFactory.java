/*
 * Supplies the MessageDao by asking the injected IotDatabase provider for a database and handing
 * it to LocalModule.Companion.provideMessageDao. The factory holds no state beyond that provider
 * and caches nothing, so each get call reruns the module method.
 */
package com.lorrara.android.cafeteria.iot.core.di;

import com.lorrara.android.cafeteria.iot.core.repo.local.IotDatabase;
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocalModule_Companion_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final Provider<IotDatabase> dbProvider;

  public LocalModule_Companion_ProvideMessageDaoFactory(Provider<IotDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao(dbProvider.get());
  }

  public static LocalModule_Companion_ProvideMessageDaoFactory create(
      javax.inject.Provider<IotDatabase> dbProvider) {
    return new LocalModule_Companion_ProvideMessageDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static LocalModule_Companion_ProvideMessageDaoFactory create(
      Provider<IotDatabase> dbProvider) {
    return new LocalModule_Companion_ProvideMessageDaoFactory(dbProvider);
  }

  public static MessageDao provideMessageDao(IotDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a consumer never receives a null DAO through this path.
    return Preconditions.checkNotNullFromProvides(LocalModule.Companion.provideMessageDao(db));
  }
}
