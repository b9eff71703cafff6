/*
 * Builds the confirm-button label for each countdown value and forwards it downstream.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import kotlinx.coroutines.flow.FlowCollector

/** 把倒计时时间映射成待显示的确定按钮文本 */
class ConfirmTextMappedCollector<T>(
    private val collector: FlowCollector<String>,
    private val presenter: OrderNeedToConfirmPresenterImpl,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A positive count adds a suffix such as "(3s)". Zero or below passes an empty suffix, so
        // only the base label shows.
        val s = if (value > 0) "(${value}s)" else ""
        // The presenter's resource id is a format string, and the suffix is its argument.
        val text = presenter.i18NContext.getString(presenter.confirmBtnOriginText, s)
        collector.emit(text)
    }
}
