package com.lorrara.checkout.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrara.checkout.android.model.recharge.RefundDetail

/** State of a checkout page's request. */
sealed interface PayState

/** Waiting for the user: the form can be filled in and sent. */
object PayStateRecharge : PayState

/** Sent; waiting for the result. */
object PayStateQuerying : PayState

object PayStateSuccess : PayState

/** The request came back to choosing a payment way. */
object RechargeReturnPaymentsState : PayState

/** The refund page's state and what may be refunded. */
class PayViewModel : ViewModel() {
    val refundState = MutableLiveData<PayState>(PayStateRecharge)
    val refundDetail = MutableLiveData<RefundDetail?>()
}
