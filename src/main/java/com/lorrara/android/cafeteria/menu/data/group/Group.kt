package com.lorrara.android.cafeteria.menu.data.group

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.menu.data.item.Item

/**
 * 规格组
 * @param isAutoGenerate 是否为系统自动生成的基准组（不作为可选规格展示）
 * @param constraint 组内选择数量的约束，为 null 时不限
 */
data class Group(
    val id: String,
    val isAutoGenerate: Boolean,
    val name: String,
    val type: GroupType,
    val items: List<Item>,
    val constraint: GroupConstraintInfo? = null
)
