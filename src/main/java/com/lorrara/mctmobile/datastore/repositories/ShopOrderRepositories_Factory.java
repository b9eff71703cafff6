/*
 * Builds ShopOrderRepositories objects for injection by reading one value from each of six
 * providers and passing them to the ShopOrderRepositories constructor. Both create overloads end
 * in the same constructor. The javax.inject overload first adapts its providers, and the other
 * keeps them as given. get() resolves all six providers on every call, so each call constructs a
 * new ShopOrderRepositories. newInstance is the direct path when the six values are already at
 * hand.
 */
package com.lorrara.mctmobile.datastore.repositories;

import android.content.Context;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.projecttype.ProjectType;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.utils.TimeUtils;
import com.lorrara.mctmobile.settingsgroup.ShopSettingGroup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShopOrderRepositories_Factory implements Factory<ShopOrderRepositories> {
  /**
   * Each provider field is final and set once by the constructor, and no value is resolved until
   * get() runs, so building the factory does not create any dependency.
   */
  private final Provider<ShopSettingGroup> shopSettingGroupProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<ProjectType> projectTypeProvider;

  private final Provider<Context> contextProvider;

  public ShopOrderRepositories_Factory(Provider<ShopSettingGroup> shopSettingGroupProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<ProjectType> projectTypeProvider,
      Provider<Context> contextProvider) {
    this.shopSettingGroupProvider = shopSettingGroupProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.projectTypeProvider = projectTypeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopOrderRepositories get() {
    // Java evaluates arguments left to right, so the providers are queried from the setting group
    // through to the context, and a provider that throws stops the build before the later ones are
    // called.
    return newInstance(shopSettingGroupProvider.get(), timeUtilsProvider.get(), mcTrueTimeProvider.get(), mcLoggerProvider.get(), projectTypeProvider.get(), contextProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and adapts each one with Providers.asDaggerProvider so
   * the constructor can store dagger.internal.Provider fields.
   */
  public static ShopOrderRepositories_Factory create(
      javax.inject.Provider<ShopSettingGroup> shopSettingGroupProvider,
      javax.inject.Provider<TimeUtils> timeUtilsProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<ProjectType> projectTypeProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ShopOrderRepositories_Factory(Providers.asDaggerProvider(shopSettingGroupProvider), Providers.asDaggerProvider(timeUtilsProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(projectTypeProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances, so no adapting is
   * done.
   */
  public static ShopOrderRepositories_Factory create(
      Provider<ShopSettingGroup> shopSettingGroupProvider, Provider<TimeUtils> timeUtilsProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<MCLogger> mcLoggerProvider,
      Provider<ProjectType> projectTypeProvider, Provider<Context> contextProvider) {
    return new ShopOrderRepositories_Factory(shopSettingGroupProvider, timeUtilsProvider, mcTrueTimeProvider, mcLoggerProvider, projectTypeProvider, contextProvider);
  }

  /**
   * Performs no null check of its own and hands the six arguments straight to the constructor in
   * this same order.
   */
  public static ShopOrderRepositories newInstance(ShopSettingGroup shopSettingGroup,
      TimeUtils timeUtils, MCTrueTime mcTrueTime, MCLogger mcLogger, ProjectType projectType,
      Context context) {
    return new ShopOrderRepositories(shopSettingGroup, timeUtils, mcTrueTime, mcLogger, projectType, context);
  }
}
