/*
 * Presenter contract for the dialog that asks the user to confirm changed dishes before ordering.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * 下单前确认菜品变更的弹窗：展示 [reasons]，[start] 开始倒计时，倒计时结束后才能确认；
 * 确认即按新菜单修正购物车
 */
interface OrderNeedToConfirmPresenter {
    val reasons: List<CharSequence>
    val isConfirmEnabledFlow: StateFlow<Boolean>
    val confirmTextFlow: StateFlow<String>

    /**
     * Returns the countdown's Job, so the caller can cancel it.
     */
    fun start(): Job

    suspend fun clickConfirm(): Result<CartInfo>

    fun destroy()
}
