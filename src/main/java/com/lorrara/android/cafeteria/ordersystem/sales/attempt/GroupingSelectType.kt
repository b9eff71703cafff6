package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.menu.data.group.Group

/**
 * 规格组的选择方式
 */
enum class GroupingSelectType {
    /** 单选：选中一项会替换组内已选的一项 */
    SINGLE,

    /** 多选：每项只能选或不选 */
    MULTIPLE,

    /** 加料：每项可选多份 */
    INGREDIENT
}

/**
 * SKU groups and groups limited to one choice are single-select; groups whose items may each be
 * chosen once are multi-select; the rest take counts.
 */
fun Group.toSelectType(): GroupingSelectType = when {
    type == GroupType.SKU || constraint?.countConstraint?.max == 1 -> GroupingSelectType.SINGLE
    items.isNotEmpty() && items.all { it.constraint?.countConstraint?.max == 1 } -> GroupingSelectType.MULTIPLE
    else -> GroupingSelectType.INGREDIENT
}
