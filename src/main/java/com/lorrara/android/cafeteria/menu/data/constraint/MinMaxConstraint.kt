package com.lorrara.android.cafeteria.menu.data.constraint

/**
 * 约束最值
 * @param max 最大值 不小于0 或 为-1时表示无约束
 * @param min 最小值 不小于0 或 为-1时表示无约束
 */
data class MinMaxConstraint(
    val max: Int = -1,
    val min: Int = -1
)
