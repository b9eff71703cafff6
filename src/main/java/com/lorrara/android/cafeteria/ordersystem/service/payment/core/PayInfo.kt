/*
 * Bundles a reader, a payment code and an amount into one payment input, and derives the source
 * type from the decoded code.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import com.lorrara.android.cafeteria.ordersystem.service.payment.old.isMemberPaying
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.decode
import com.lorrara.checkout.android.identity.android.model.SourceType

/**
 * 支付因子
 *
 * @property reader 读头
 * @property code  付款码
 * @property price  支付金额
 */
data class PayInfo(val reader: Reader, val code: String, val price: Long) {
    /**
     * This is a getter, so the code is decoded again on every access. Member-paying codes give
     * IDENTITY and all other codes give PAYMENT.
     */
    internal val oldPaySourceType get() = if (reader.decode(code).isMemberPaying()) {
        SourceType.IDENTITY
    } else {
        SourceType.PAYMENT
    }
}
