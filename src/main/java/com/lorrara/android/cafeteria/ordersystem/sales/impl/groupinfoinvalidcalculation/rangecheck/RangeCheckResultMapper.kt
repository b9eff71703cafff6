/*
 * Lets each caller decide which range results block.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck

import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid

/**
 * 决定哪些范围检查结果算作失效；失效时由 groupInfoInvalidMapper 给出原因
 */
interface RangeCheckResultMapper {
    /**
     * Return null for a result that does not count as invalid; otherwise the reason comes from
     * groupInfoInvalidMapper.
     */
    fun map(
        rangeCheckResult: RangeCheckResult,
        orderGroupItem: OrderGroupItem,
        groupInfoInvalidMapper: () -> GroupInfoInvalid,
    ): GroupInfoInvalid?
}
