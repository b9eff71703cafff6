/*
 * Waits 1.5 seconds without blocking the thread, then runs the success callback.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import kotlinx.coroutines.delay

suspend fun delayedPaymentSuccess(onPaymentSuccess: () -> Unit) {
    delay(1500)
    onPaymentSuccess.invoke()
}
