package com.lorrara.android.cafeteria.menu.data.group

import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint

/**
 * 规格组约束：组内选项总数的最大、最小值
 */
data class GroupConstraintInfo(
    val countConstraint: MinMaxConstraint,
)
