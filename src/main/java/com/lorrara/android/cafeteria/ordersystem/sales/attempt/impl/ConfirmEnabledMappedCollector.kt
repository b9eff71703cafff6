/*
 * Turns each remaining-seconds value into confirm-button enablement: true at zero or below (0 →
 * true), false while positive (3 → false).
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import kotlinx.coroutines.flow.FlowCollector

/** 把倒计时信息映射成能否点击确定按钮 */
class ConfirmEnabledMappedCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value <= 0)
    }
}
