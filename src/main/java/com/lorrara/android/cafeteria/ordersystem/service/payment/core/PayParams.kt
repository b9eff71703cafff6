/*
 * Bundles what one payment needs: the order and payment info are taken as constructor parameters
 * and exposed as orderData and payInfo, and language defaults to the default locale's language
 * tag.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.core

import com.lorrara.android.cafeteria.i18nconfig.LocaleData
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData

/**
 * 一次支付的参数：支付哪个订单 [order]，用什么支付 [pay]；
 * [isBuffetMode] 选择 Checkout 的自助路由，[language] 是 Checkout 页面的语言
 */
class PayParams(
    order: OrderData,
    pay: PayInfo,
    val isBuffetMode: Boolean = false,
    val language: String = LocaleData.defaultLocale.languageTag,
) {
    val orderData: OrderData = order
    val payInfo: PayInfo = pay

    override fun toString(): String =
        "PayParams(orderData=$orderData, payInfo=$payInfo, isBuffetMode=$isBuffetMode, language=$language)"
}
