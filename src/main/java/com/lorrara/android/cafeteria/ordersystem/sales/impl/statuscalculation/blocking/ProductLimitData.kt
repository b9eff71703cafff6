package com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.blocking

/**
 * 菜品数量的一种上限
 */
internal data class ProductLimitData(
    val limitType: ProductLimitType,
    val limit: Int
)

/**
 * Declaration order decides which reason is shown when limits tie: stock first, then the
 * product's purchase limit, then the join item's.
 */
internal enum class ProductLimitType {
    Inventory,
    Product,
    JoinItem
}
