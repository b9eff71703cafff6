/*
 * Mapper for cart dish status: a count below the minimum or above the maximum builds the reason. A
 * count in range, or exactly at the maximum, does not, so a dish that just uses up the stock or a
 * limit stays orderable.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck

import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid

/**
 * 购物车商品状态用：数量不在范围内即失效，恰好达到最大值可以下单
 */
class DishStatusRangeCheckResultMapper : RangeCheckResultMapper {

    override fun map(
        rangeCheckResult: RangeCheckResult,
        orderGroupItem: OrderGroupItem,
        groupInfoInvalidMapper: () -> GroupInfoInvalid,
    ): GroupInfoInvalid? = when (rangeCheckResult) {
        RangeCheckResult.BlowMin,
        RangeCheckResult.AboveMax -> groupInfoInvalidMapper()
        RangeCheckResult.InRange,
        RangeCheckResult.ReachMax -> null
    }
}
