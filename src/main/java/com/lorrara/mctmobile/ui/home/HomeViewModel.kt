/*
 * Joins the shop list and the current shop into one state for the home screen, and loads today's
 * shops and menu calendar when created. Each new shops emission restarts a timer that waits until
 * the next day begins, measured with true time, and then fetches again. Loading progress and
 * errors go to the base view model's loading counter and message manager.
 */
package com.lorrara.mctmobile.ui.home

import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.datastore.interactor.FetchTodayShopsMenuCalendar
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop
import com.lorrara.mctmobile.datastore.observers.ObserveShops
import com.lorrara.mctmobile.ui.common.MCTViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val fetchTodayShopsMenuCalendar: FetchTodayShopsMenuCalendar,
    private val mcLogger: MCLogger,
    private val timeUtils: TimeUtils,
    private val mcTrueTime: MCTrueTime,
    observeShops: ObserveShops,
    observeCurrentShop: ObserveCurrentShop,
) : MCTViewModel() {

    /**
     * Eager sharing keeps the latest pair even before the screen collects. Until both sources
     * emit, it holds Empty, which the route treats as no shops and no chosen shop.
     */
    val homeViewState: StateFlow<HomeViewState> =
        combine(
            observeShops(),
            observeCurrentShop(),
        ) { shops, shop ->
            HomeViewState(shops, shop)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = HomeViewState.Empty,
        )
    var refreshJob: Job? = null

    init {
        fetchShops()
        observeShops().onEach {
            // Cancelling the previous job leaves at most one pending refresh.
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch {
                // Wait until the start of the next day, then fetch again
                delay(1.days.inWholeMilliseconds - TimeUtils.toMills(timeUtils.secondsInDay(mcTrueTime.nowInMillis())))
                fetchShops()
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchShops() {
        viewModelScope.launch {
            fetchTodayShopsMenuCalendar(Unit).collectStatus(
                observableLoadingCounter,
                mcLogger,
                uiMessageManager,
            )
        }
    }
}
