/*
 * Creates a PlatformManager from the CoreComponent and a map of IotPlatform factories keyed by
 * String. The get method pulls both values from their providers on every call and forwards them to
 * newInstance, which simply calls the constructor. The two create overloads differ only in whether
 * they accept javax.inject providers, which are wrapped, or Dagger providers, which are passed
 * through as they are.
 */
package com.lorrara.android.cafeteria.iot.core.internal;

import com.lorrara.android.cafeteria.iot.core.IotPlatform;
import com.lorrara.android.cafeteria.iot.core.di.CoreComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class PlatformManager_Factory implements Factory<PlatformManager> {
  private final Provider<CoreComponent> coreComponentProvider;

  /**
   * The wildcard lets the map's values be any IotPlatform.Factory subtype. This class does not
   * check the map for empty contents or for particular keys before handing it to PlatformManager.
   */
  private final Provider<Map<String, ? extends IotPlatform.Factory>> platformFactoryMapProvider;

  public PlatformManager_Factory(Provider<CoreComponent> coreComponentProvider,
      Provider<Map<String, ? extends IotPlatform.Factory>> platformFactoryMapProvider) {
    this.coreComponentProvider = coreComponentProvider;
    this.platformFactoryMapProvider = platformFactoryMapProvider;
  }

  @Override
  public PlatformManager get() {
    return newInstance(coreComponentProvider.get(), platformFactoryMapProvider.get());
  }

  public static PlatformManager_Factory create(
      javax.inject.Provider<CoreComponent> coreComponentProvider,
      javax.inject.Provider<Map<String, ? extends IotPlatform.Factory>> platformFactoryMapProvider) {
    return new PlatformManager_Factory(Providers.asDaggerProvider(coreComponentProvider), Providers.asDaggerProvider(platformFactoryMapProvider));
  }

  public static PlatformManager_Factory create(Provider<CoreComponent> coreComponentProvider,
      Provider<Map<String, ? extends IotPlatform.Factory>> platformFactoryMapProvider) {
    return new PlatformManager_Factory(coreComponentProvider, platformFactoryMapProvider);
  }

  public static PlatformManager newInstance(CoreComponent coreComponent,
      Map<String, ? extends IotPlatform.Factory> platformFactoryMap) {
    return new PlatformManager(coreComponent, platformFactoryMap);
  }
}
