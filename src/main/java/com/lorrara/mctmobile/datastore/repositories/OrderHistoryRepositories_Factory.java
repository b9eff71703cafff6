/*
 * Creates OrderHistoryRepositories by resolving an OrderQueryService, StringResourcesHelper,
 * MCTrueTime and TimeUtils from providers on each get() call. It passes them, in that order, to
 * the repository constructor via newInstance. The two create overloads differ only in whether the
 * incoming providers are javax.inject ones that need wrapping first.
 */
package com.lorrara.mctmobile.datastore.repositories;

import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.utils.TimeUtils;
import com.lorrara.mctmobile.datastore.service.OrderQueryService;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderHistoryRepositories_Factory implements Factory<OrderHistoryRepositories> {
  private final Provider<OrderQueryService> orderQueryServiceProvider;

  private final Provider<StringResourcesHelper> stringResourcesHelperProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get().
   */
  public OrderHistoryRepositories_Factory(Provider<OrderQueryService> orderQueryServiceProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<TimeUtils> timeUtilsProvider) {
    this.orderQueryServiceProvider = orderQueryServiceProvider;
    this.stringResourcesHelperProvider = stringResourcesHelperProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  @Override
  public OrderHistoryRepositories get() {
    // A new repository is constructed on every call, and the four providers are asked left to
    // right, once each.
    return newInstance(orderQueryServiceProvider.get(), stringResourcesHelperProvider.get(), mcTrueTimeProvider.get(), timeUtilsProvider.get());
  }

  public static OrderHistoryRepositories_Factory create(
      javax.inject.Provider<OrderQueryService> orderQueryServiceProvider,
      javax.inject.Provider<StringResourcesHelper> stringResourcesHelperProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<TimeUtils> timeUtilsProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider so it fits the Dagger
    // Provider fields that get() reads.
    return new OrderHistoryRepositories_Factory(Providers.asDaggerProvider(orderQueryServiceProvider), Providers.asDaggerProvider(stringResourcesHelperProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(timeUtilsProvider));
  }

  public static OrderHistoryRepositories_Factory create(
      Provider<OrderQueryService> orderQueryServiceProvider,
      Provider<StringResourcesHelper> stringResourcesHelperProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<TimeUtils> timeUtilsProvider) {
    return new OrderHistoryRepositories_Factory(orderQueryServiceProvider, stringResourcesHelperProvider, mcTrueTimeProvider, timeUtilsProvider);
  }

  /**
   * Building from resolved objects skips the providers entirely, so this works wherever the four
   * dependencies are already at hand.
   */
  public static OrderHistoryRepositories newInstance(OrderQueryService orderQueryService,
      StringResourcesHelper stringResourcesHelper, MCTrueTime mcTrueTime, TimeUtils timeUtils) {
    return new OrderHistoryRepositories(orderQueryService, stringResourcesHelper, mcTrueTime, timeUtils);
  }
}
