/*
 * Maps a range-check outcome for one group item to a GroupInfoInvalid or null. The error is built
 * only through groupInfoInvalidMapper, which runs just for the outcomes treated as invalid.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck

import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupingSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.toSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid

class GroupItemStatusRangeCheckResultMapper : RangeCheckResultMapper {

    override fun map(
        rangeCheckResult: RangeCheckResult,
        orderGroupItem: OrderGroupItem,
        groupInfoInvalidMapper: () -> GroupInfoInvalid,
    ): GroupInfoInvalid? {
        // BlowMin and InRange both yield null, so falling below the minimum is never reported as
        // invalid here.
        return when (rangeCheckResult) {
            RangeCheckResult.BlowMin,
            RangeCheckResult.InRange,
            -> null
            RangeCheckResult.AboveMax -> {
                groupInfoInvalidMapper()
            }
            RangeCheckResult.ReachMax -> {
                // ReachMax is invalid for any parent group whose select type is not SINGLE; for a
                // SINGLE group it yields null, the same as InRange.
                if (orderGroupItem.parentGroup.toSelectType() != GroupingSelectType.SINGLE) {
                    groupInfoInvalidMapper()
                } else {
                    null
                }
            }
        }
    }
}
