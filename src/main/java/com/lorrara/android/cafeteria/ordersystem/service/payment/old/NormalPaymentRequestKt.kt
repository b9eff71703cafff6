/*
 * Treats an auth code as a member payment when isEcardPay or isPhysicalCard holds.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.old

import com.lorrara.android.cafeteria.utils.extension.isEcardPay
import com.lorrara.android.cafeteria.utils.extension.isPhysicalCard

fun String.isMemberPaying() = isEcardPay() || isPhysicalCard()
