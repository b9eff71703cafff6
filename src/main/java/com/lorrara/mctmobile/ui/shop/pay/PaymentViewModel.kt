/*
 * Connects the payment screen to PaymentRepositories. It exposes the repository's payment state,
 * finish and pay-success flows and order mode, and forwards user actions. As a KeyboardListener it
 * also passes keyboard and NFC codes on to the repository. At construction it snapshots the
 * current plan with order mode, then watches the observed plan and shows a stable error message
 * whenever the two differ. Clearing the model unregisters the listener before destroying the
 * repository.
 */
package com.lorrara.mctmobile.ui.shop.pay

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.lorrara.android.cafeteria.network.errorUiMessage
import com.lorrara.android.cafeteria.statemachine.PaymentState
import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper
import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardListener
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.pos.PosIdentityUiDependency
import com.lorrara.checkout.android.identity.android.router.PosIdentityRouter
import com.lorrara.checkout.android.merchant.pos.KeyEventInterface
import com.lorrara.checkout.android.merchant.pos.PosUiDependency
import com.lorrara.checkout.android.merchant.router.PosRouter
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.CardReadDiagnostics
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode
import com.lorrara.mctmobile.datastore.observers.ObservePlanWithOrderMode
import com.lorrara.mctmobile.datastore.repositories.PaymentRepositories
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.common.StringResourcesHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val paymentRepositories: PaymentRepositories,
    private val stringResourcesHelper: StringResourcesHelper,
    observePlanWithOrderMode: ObservePlanWithOrderMode,
    private val keyboardHelper: KeyboardHelper,
    private val keyEventInterface: KeyEventInterface,
    private val cardReadDiagnostics: CardReadDiagnostics,
) : MCTViewModel(), KeyboardListener {

    private val planWithOrderModeFlow: StateFlow<PlanWithOrderMode?>

    /**
     * Set once in init and never reassigned, so every later plan emission is compared against the
     * plan that was in effect when the model was created.
     */
    private val currentPlanWithOrderMode: PlanWithOrderMode

    val paymentState: MutableStateFlow<PaymentState>

    val paymentFinishEvent: Flow<Boolean>

    val paySuccessChannelEvent: Flow<Long>

    val orderMode: OrderMode

    init {
        // Registered in init and removed in onCleared, so the input callbacks below stay active
        // for the model's whole lifetime.
        keyboardHelper.addKeyboardListener(this)
        planWithOrderModeFlow = observePlanWithOrderMode()
        currentPlanWithOrderMode = paymentRepositories.planWithOrderMode
        paymentState = paymentRepositories.observePaymentState()
        paymentFinishEvent = paymentRepositories.paymentFinishEventFlow
        paySuccessChannelEvent = paymentRepositories.paySuccessChannelEventFlow
        orderMode = paymentRepositories.orderMode
        // A StateFlow emits its current value on collection and skips equal consecutive values.
        // The message therefore appears at once if the observed plan already differs, and again on
        // each later distinct differing value. A null plan also counts as a switch, because the
        // snapshot is non-null. Collection is tied to viewModelScope.
        planWithOrderModeFlow.onEach {
            // 餐别切换后提示用户
            if (it != currentPlanWithOrderMode) {
                uiMessageManager.emitMessage(
                    errorUiMessage(
                        message = stringResourcesHelper.getString(R.string.payment_meal_plan_switched),
                        stable = true,
                    ),
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each of these actions delegates directly to the repository and keeps no local state.
     */
    fun confirmPayAmountInfo() {
        paymentRepositories.confirmPayAmountInfo()
    }

    fun refreshResult() {
        paymentRepositories.refreshResult()
    }

    fun finishOrder() {
        paymentRepositories.finishOrder()
    }

    fun cancelOrder() {
        paymentRepositories.cancelOrder()
    }

    /**
     * Registers both checkout routers against the given lifecycle owner. The POS router gets the
     * scanner's startScan as its scan callback, along with the injected key event interface.
     */
    fun registerCheckoutRouter(
        activity: FragmentActivity,
        scannerHelper: InnerScannerHelper,
        lifecycleOwner: LifecycleOwner,
    ) {
        PosIdentityRouter.register(
            lifecycleOwner = lifecycleOwner,
            dependency = PosIdentityUiDependency(activity),
            activity = activity,
        )
        PosRouter.register(
            lifecycleOwner = lifecycleOwner,
            dependency = PosUiDependency(
                fragmentActivity = activity,
                scanCode = scannerHelper::startScan,
                keyEventInterface = keyEventInterface,
            ),
            activity = activity,
        )
    }

    /**
     * Removes the listener first so key and NFC callbacks stop before the repository is destroyed,
     * then lets the base class finish clearing.
     */
    override fun onCleared() {
        keyboardHelper.removeKeyboardListener(this)
        paymentRepositories.destroy()
        super.onCleared()
    }

    /**
     * Keyboard codes are tagged with Reader10H10D and always reported as handled.
     */
    override fun onKeyboardInput(code: String): Boolean {
        paymentRepositories.scanCode(code, Reader.Reader10H10D)
        return true
    }

    /**
     * NFC codes are recorded in diagnostics before being passed on with Reader10H, and are also
     * always reported as handled.
     */
    override fun onNfcInput(code: String): Boolean {
        cardReadDiagnostics.record("payment_nfc_received")
        paymentRepositories.scanCode(code, Reader.Reader10H)
        return true
    }

    // 不需要处理
    override fun onCodeCalled(code: String): Boolean {
        // Returning false reports these codes as not handled here, unlike the other two callbacks.
        return false
    }
}
