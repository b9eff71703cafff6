/*
 * Produces GetDeviceCode objects for Dagger, each built from a McSystemSettingsGroup obtained from
 * a stored provider at the time get() runs.
 */
package com.lorrara.mctmobile.datastore.interactor;

import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;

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
public final class GetDeviceCode_Factory implements Factory<GetDeviceCode> {
  // Kept unresolved so the settings group is looked up on each get() rather than once when the
  // factory is created.
  private final Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider;

  public GetDeviceCode_Factory(Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider) {
    this.mcSystemSettingsGroupProvider = mcSystemSettingsGroupProvider;
  }

  @Override
  public GetDeviceCode get() {
    return newInstance(mcSystemSettingsGroupProvider.get());
  }

  public static GetDeviceCode_Factory create(
      javax.inject.Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider) {
    // Adapts the javax.inject provider so that both create overloads share the one constructor.
    return new GetDeviceCode_Factory(Providers.<McSystemSettingsGroup>asDaggerProvider(mcSystemSettingsGroupProvider));
  }

  public static GetDeviceCode_Factory create(
      Provider<McSystemSettingsGroup> mcSystemSettingsGroupProvider) {
    return new GetDeviceCode_Factory(mcSystemSettingsGroupProvider);
  }

  // The single constructor call site; get() and direct callers both go through here.
  public static GetDeviceCode newInstance(McSystemSettingsGroup mcSystemSettingsGroup) {
    return new GetDeviceCode(mcSystemSettingsGroup);
  }
}
