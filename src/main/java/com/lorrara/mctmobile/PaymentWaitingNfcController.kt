/*
 * Contract for making sure NFC is on while awaiting payment.
 */
package com.lorrara.mctmobile

interface PaymentWaitingNfcController {
    fun ensureNfcOnPaymentWaiting()
}
