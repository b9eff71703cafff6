/*
 * Classifies a value against an inclusive range.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck

/**
 * 数量与范围的关系
 */
enum class RangeCheckResult {
    /** 低于最小值 */
    BlowMin,
    InRange,

    /** 恰好等于最大值 */
    ReachMax,

    /** 超过最大值 */
    AboveMax;

    companion object {
        /**
         * Example with 1..3: 0 is BlowMin, 1 and 2 are InRange, 3 is ReachMax and 4 is AboveMax.
         */
        fun check(value: Int, range: IntRange): RangeCheckResult = when {
            value < range.first -> BlowMin
            value > range.last -> AboveMax
            value == range.last -> ReachMax
            else -> InRange
        }
    }
}
