/*
 * Produces PermissionRepositories from a single BaseInfoService, which get() pulls from its
 * provider on each call and passes to newInstance. The same BaseInfoService type also feeds
 * ManageShopsRepositories_Factory, so whether both repositories share one service depends on its
 * binding.
 */
package com.lorrara.mctmobile.datastore.repositories;

import com.lorrara.mctmobile.datastore.service.BaseInfoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PermissionRepositories_Factory implements Factory<PermissionRepositories> {
  private final Provider<BaseInfoService> baseInfoServiceProvider;

  public PermissionRepositories_Factory(Provider<BaseInfoService> baseInfoServiceProvider) {
    this.baseInfoServiceProvider = baseInfoServiceProvider;
  }

  @Override
  public PermissionRepositories get() {
    return newInstance(baseInfoServiceProvider.get());
  }

  public static PermissionRepositories_Factory create(
      javax.inject.Provider<BaseInfoService> baseInfoServiceProvider) {
    // Wraps the javax.inject provider to match the Dagger Provider field.
    return new PermissionRepositories_Factory(Providers.asDaggerProvider(baseInfoServiceProvider));
  }

  public static PermissionRepositories_Factory create(
      Provider<BaseInfoService> baseInfoServiceProvider) {
    return new PermissionRepositories_Factory(baseInfoServiceProvider);
  }

  public static PermissionRepositories newInstance(BaseInfoService baseInfoService) {
    return new PermissionRepositories(baseInfoService);
  }
}
