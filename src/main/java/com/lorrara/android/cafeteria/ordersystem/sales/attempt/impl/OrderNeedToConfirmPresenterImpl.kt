/*
 * Runs a short confirmation countdown and derives the confirm button's enabled state and label
 * from it. The remaining-seconds state flow is the only source. Both exposed flows map it through
 * the collectors above and are shared eagerly on the presenter's IO scope. start() drives the
 * countdown. clickConfirm delegates the cart correction to sales.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.ordersystem.sales.Sales
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderNeedToConfirmPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.lifecyclepresenter.LifecyclePresenter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** 订单需要用户确认时的 Presenter 实现 */
class OrderNeedToConfirmPresenterImpl(
    private val i18NConfig: I18NConfig,
    isAllUnavailable: Boolean,
    override val reasons: List<CharSequence>,
    private val sales: Sales,
) : LifecyclePresenter(), OrderNeedToConfirmPresenter {

    /**
     * Starts at 3 and only moves downward, one step per tick of start().
     */
    private val confirmRemainingSeconds = MutableStateFlow(CONFIRM_DURATION_SECONDS)

    /**
     * Eager sharing begins mapping as soon as the presenter is built. The initial value false also
     * matches the mapping of 3.
     */
    override val isConfirmEnabledFlow =
        confirmRemainingSeconds
            .mapConfirmEnabled()
            .stateIn(ioCoroutineScope, SharingStarted.Eagerly, false)

    /**
     * Picks the format string that ConfirmTextMappedCollector fills with the countdown suffix.
     */
    internal val confirmBtnOriginText =
        if (isAllUnavailable) {
            R.string.sales_confirm
        } else {
            R.string.sales_accept_and_place_order
        }

    /**
     * Declared after confirmBtnOriginText, so that field is set before eager collection starts
     * reading it. The state is "" until the first label arrives.
     */
    override val confirmTextFlow =
        confirmRemainingSeconds
            .mapConfirmText(this)
            .stateIn(ioCoroutineScope, SharingStarted.Eagerly, "")

    /**
     * Read on each access, so every label uses the context i18NConfig returns at that moment.
     */
    internal val i18NContext: Context
        get() = i18NConfig.context

    /**
     * Ticks once per second: 3 → 2 → 1 → 0. After about three seconds the button turns enabled and
     * the loop ends.
     */
    override fun start(): Job = ioCoroutineScope.launch {
        while (confirmRemainingSeconds.value > 0) {
            delay(1.seconds)
            confirmRemainingSeconds.value--
        }
    }

    /**
     * Returns the result from sales unchanged.
     */
    override suspend fun clickConfirm(): Result<CartInfo> = sales.modifyCartOrderDishToCorrect()

    companion object {
        private const val CONFIRM_DURATION_SECONDS = 3
    }
}

/** 把剩余秒数映射成确定按钮文本 */
private fun Flow<Int>.mapConfirmText(presenter: OrderNeedToConfirmPresenterImpl): Flow<String> =
    object : Flow<String> {
        // Every collection re-collects the receiver through a new text collector bound to this
        // presenter.
        override suspend fun collect(collector: FlowCollector<String>) {
            this@mapConfirmText.collect(ConfirmTextMappedCollector<Int>(collector, presenter))
        }
    }

/** 把剩余秒数映射成能否点击确定按钮 */
private fun Flow<Int>.mapConfirmEnabled(): Flow<Boolean> =
    object : Flow<Boolean> {
        // Every collection re-collects the receiver through a new enablement collector.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@mapConfirmEnabled.collect(ConfirmEnabledMappedCollector<Int>(collector))
        }
    }
