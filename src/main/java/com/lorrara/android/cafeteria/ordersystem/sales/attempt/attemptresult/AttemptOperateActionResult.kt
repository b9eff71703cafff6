package com.lorrara.android.cafeteria.ordersystem.sales.attempt.attemptresult

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

/**
 * 点菜界面中一次操作的结果
 */
sealed class AttemptOperateActionResult {
    /** 未做任何操作（如菜品已不可售） */
    data object Ignore : AttemptOperateActionResult()

    /** 点菜中的菜品已修改 */
    data object SuccessModified : AttemptOperateActionResult()

    /** 操作失败，[message] 为提示文案 */
    data class Fail(val message: String) : AttemptOperateActionResult()

    /**
     * 已确认并写入购物车
     * @param originalCartOrderDishUid 修改时被替换的购物车商品的 uid
     */
    data class SuccessConfirm(
        val originalCartOrderDishUid: String,
        val cartOrderProduct: CartOrderProduct,
        val isAddDishMode: Boolean
    ) : AttemptOperateActionResult()
}
