package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

/**
 * 点菜过程中的菜品（带最新状态）及其各规格组的选项状态
 */
data class SpecificAttemptOrderDish(
    val cartOrderProduct: CartOrderProduct,
    val groupWithStatuses: List<GroupWithStatus>
)
