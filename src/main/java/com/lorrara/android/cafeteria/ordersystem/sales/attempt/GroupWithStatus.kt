/*
 * Describes a spec group for the ordering screen. Each item is paired with its selected count, its
 * unit prices and a GroupItemStatus, and the group's select type is derived once from the group.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid

/**
 * 一个规格组及其每个选项的状态
 */
data class GroupWithStatus(
    val group: Group,
    val orderGroupItemWithStatus: List<OrderGroupItemWithStatus>
) {
    /**
     * Computed from group.toSelectType() when the object is built. As a body property it is not
     * part of equals, hashCode or copy.
     */
    val selectType: GroupingSelectType = group.toSelectType()
}

/**
 * @param orderGroupItem 选项及已选数量（未选为 0）
 * @param unitPriceList 选项的单价
 */
data class OrderGroupItemWithStatus(
    val orderGroupItem: OrderGroupItem,
    val status: GroupItemStatus,
    val unitPriceList: List<AlternativePrice>
)

/**
 * Normal items can be operated on. Invalid variants carry the GroupInfoInvalid whose message
 * explains why the item is blocked.
 */
sealed class GroupItemStatus {
    data object Normal : GroupItemStatus()

    /** 菜品已不可售，选项都不能操作 */
    data object ProductUnavailable : GroupItemStatus()

    sealed class Invalid(val groupInfoInvalid: GroupInfoInvalid) : GroupItemStatus() {
        /** 库存为 0 */
        class SoldOut(groupInfoInvalid: GroupInfoInvalid) : Invalid(groupInfoInvalid)

        /** 不能再增加（达到限制或库存） */
        class Error(groupInfoInvalid: GroupInfoInvalid) : Invalid(groupInfoInvalid)
    }
}
