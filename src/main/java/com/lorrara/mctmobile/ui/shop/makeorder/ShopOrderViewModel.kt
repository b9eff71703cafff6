/*
 * Drives the shop ordering screen by exposing the order shop, the current plan with its order
 * mode, a bill-permission flag and a fixed-amount dialog message to the UI. Each current-shop
 * emission triggers a plan refresh. Each plan emission reschedules a refresh for when the plan
 * ends and may rebuild the dialog text. The order cache is cleared when the view model is
 * destroyed.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.android.cafeteria.utils.TimeUtils.toMills
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode
import com.lorrara.mctmobile.datastore.interactor.ClearOrderCache
import com.lorrara.mctmobile.datastore.interactor.ConfirmFixAmount
import com.lorrara.mctmobile.datastore.interactor.GetCurrentOrderShop
import com.lorrara.mctmobile.datastore.interactor.RefreshCurrentPlan
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop
import com.lorrara.mctmobile.datastore.observers.ObservePermissionMap
import com.lorrara.mctmobile.datastore.observers.ObservePlanWithOrderMode
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ShopOrderViewModel @Inject constructor(
    private val refreshCurrentPlan: RefreshCurrentPlan,
    private val clearOrderCache: ClearOrderCache,
    observePlanWithOrderMode: ObservePlanWithOrderMode,
    observePermissionMap: ObservePermissionMap,
    getCurrentOrderShop: GetCurrentOrderShop,
    observeCurrentShop: ObserveCurrentShop,
    private val confirmFixAmount: ConfirmFixAmount,
    private val stringResourcesHelper: StringResourcesHelper,
    private val timeUtils: TimeUtils,
    private val mcTrueTime: MCTrueTime,
) : ViewModel() {

    /**
     * Read once at construction, so it keeps the shop that was current then even if
     * observeCurrentShop later emits another.
     */
    val orderShop: Shop = getCurrentOrderShop(Unit)

    /**
     * Holds the pending end-of-plan refresh so that the next plan emission can cancel it before
     * scheduling another.
     */
    var refreshJob: Job? = null

    val planWithOrderMode: StateFlow<PlanWithOrderMode?> = observePlanWithOrderMode()

    val fixAmountDialogMessage = MutableStateFlow("")

    /**
     * Looks up this shop's id and takes the first entry, giving false when the shop is absent;
     * shared eagerly, starting at false.
     */
    val haveBillPermission = observePermissionMap()
        .map { it[orderShop.id]?.get(0) ?: false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {

        observeCurrentShop()
            .onEach { refreshCurrentPlan(Unit).collectStatus() }
            .launchIn(viewModelScope)

        planWithOrderMode.onEach {
            // Cancelled on every emission, including null, so at most one timed refresh is
            // pending.
            refreshJob?.cancel()
            if (it == null) return@onEach
            if (it.plan.nextPlan != null) {
                // Refresh the plan once the current one ends
                refreshJob = viewModelScope.launch {
                    val currentTime = timeUtils.secondsInDay(nowInMillis(mcTrueTime))
                    // Both times go through the same toMills conversion; for example 45,000,000
                    // minus 43,200,000 waits 1,800,000 ms. A zero or negative result makes delay
                    // return at once.
                    val delayTime = it.plan.to.toMills() - currentTime.toMills()
                    delay(delayTime)
                    refreshCurrentPlan(Unit).collectStatus()
                }
            }

            // The message is only assigned here; when no dialog is needed, the previous value
            // stays.
            if (it.shouldShowFixAmountDialog()) {
                // For a configured fixed-amount plan the text names the plan and the amount;
                // otherwise it shows only the formatted amount.
                fixAmountDialogMessage.value = if (it.isConfigFixAmount()) stringResourcesHelper.getString(
                    R.string.order_fix_amount_with_plan_dialog_title,
                    it.plan.plan,
                    it.fixAmount.asPriceText()
                ) else stringResourcesHelper.getString(
                    R.string.order_fix_amount_dialog_title,
                    it.fixAmount.asPriceText()
                )
            }
        }.launchIn(viewModelScope)

    }

    fun confirmFixAmount(fixAmount: Long) {
        viewModelScope.launch {
            confirmFixAmount(ConfirmFixAmount.Params(fixAmount)).collectStatus()
        }
    }

    override fun onCleared() {
        clearOrderCache(Unit)
        super.onCleared()
    }
}
