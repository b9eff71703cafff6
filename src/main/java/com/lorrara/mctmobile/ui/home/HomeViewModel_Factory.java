/*
 * Builds HomeViewModel instances for Dagger from six dependency providers. The providers are
 * stored once at construction, and each get() asks every one of them for a value and forwards the
 * results through newInstance to the view model constructor. The create overloads accept either
 * javax.inject or Dagger providers, and javax ones are wrapped, so the fields always hold Dagger
 * providers. newInstance can also be called directly with ready dependencies.
 */
package com.lorrara.mctmobile.ui.home;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.utils.TimeUtils;
import com.lorrara.mctmobile.datastore.interactor.FetchTodayShopsMenuCalendar;
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop;
import com.lorrara.mctmobile.datastore.observers.ObserveShops;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * These providers are held for the factory's lifetime, and nothing here caches their results, so
   * scoping is left to each provider.
   */
  private final Provider<FetchTodayShopsMenuCalendar> fetchTodayShopsMenuCalendarProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<ObserveShops> observeShopsProvider;

  private final Provider<ObserveCurrentShop> observeCurrentShopProvider;

  /**
   * The parameter order matches newInstance and the HomeViewModel constructor, and the fields are
   * assigned without null checks.
   */
  public HomeViewModel_Factory(Provider<FetchTodayShopsMenuCalendar> fetchTodayShopsMenuCalendarProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<TimeUtils> timeUtilsProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<ObserveShops> observeShopsProvider,
      Provider<ObserveCurrentShop> observeCurrentShopProvider) {
    this.fetchTodayShopsMenuCalendarProvider = fetchTodayShopsMenuCalendarProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.observeShopsProvider = observeShopsProvider;
    this.observeCurrentShopProvider = observeCurrentShopProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in parameter order, and
    // if one throws, no view model is built.
    return newInstance(fetchTodayShopsMenuCalendarProvider.get(), mcLoggerProvider.get(), timeUtilsProvider.get(), mcTrueTimeProvider.get(), observeShopsProvider.get(), observeCurrentShopProvider.get());
  }

  public static HomeViewModel_Factory create(
      javax.inject.Provider<FetchTodayShopsMenuCalendar> fetchTodayShopsMenuCalendarProvider,
      javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<TimeUtils> timeUtilsProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<ObserveShops> observeShopsProvider,
      javax.inject.Provider<ObserveCurrentShop> observeCurrentShopProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new HomeViewModel_Factory(Providers.asDaggerProvider(fetchTodayShopsMenuCalendarProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(timeUtilsProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(observeShopsProvider), Providers.asDaggerProvider(observeCurrentShopProvider));
  }

  /**
   * Passes Dagger providers through unchanged.
   */
  public static HomeViewModel_Factory create(
      Provider<FetchTodayShopsMenuCalendar> fetchTodayShopsMenuCalendarProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<TimeUtils> timeUtilsProvider,
      Provider<MCTrueTime> mcTrueTimeProvider, Provider<ObserveShops> observeShopsProvider,
      Provider<ObserveCurrentShop> observeCurrentShopProvider) {
    return new HomeViewModel_Factory(fetchTodayShopsMenuCalendarProvider, mcLoggerProvider, timeUtilsProvider, mcTrueTimeProvider, observeShopsProvider, observeCurrentShopProvider);
  }

  public static HomeViewModel newInstance(FetchTodayShopsMenuCalendar fetchTodayShopsMenuCalendar,
      MCLogger mcLogger, TimeUtils timeUtils, MCTrueTime mcTrueTime, ObserveShops observeShops,
      ObserveCurrentShop observeCurrentShop) {
    // Every path through this factory ends here, so a change to the constructor's parameters must
    // be mirrored in get() and in both create overloads.
    return new HomeViewModel(fetchTodayShopsMenuCalendar, mcLogger, timeUtils, mcTrueTime, observeShops, observeCurrentShop);
  }
}
