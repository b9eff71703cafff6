/*
 * Models a checkout payment outcome; the private constructor leaves Success and Fail, each
 * carrying a code and message, as the only subtypes.
 */
package com.lorrara.mctmobile.datastore.data.local

sealed class CheckoutPaymentResult private constructor(
    val code: Int,
    val message: String
) {
    class Success(code: Int, message: String) : CheckoutPaymentResult(code, message)
    class Fail(code: Int, message: String) : CheckoutPaymentResult(code, message)
}
