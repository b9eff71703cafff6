/*
 * Creates GetAppVersionName objects for Dagger from an Android Context, supplied through a
 * provider that is resolved on each get().
 */
package com.lorrara.mctmobile.datastore.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetAppVersionName_Factory implements Factory<GetAppVersionName> {
  // The Context is not fetched until get(), so no Context is needed when the factory is built.
  private final Provider<Context> contextProvider;

  public GetAppVersionName_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetAppVersionName get() {
    return newInstance(contextProvider.get());
  }

  public static GetAppVersionName_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new GetAppVersionName_Factory(Providers.<Context>asDaggerProvider(contextProvider));
  }

  public static GetAppVersionName_Factory create(Provider<Context> contextProvider) {
    return new GetAppVersionName_Factory(contextProvider);
  }

  // Direct construction path used by get(); callers can also pass any Context here without a
  // provider.
  public static GetAppVersionName newInstance(Context context) {
    return new GetAppVersionName(context);
  }
}
