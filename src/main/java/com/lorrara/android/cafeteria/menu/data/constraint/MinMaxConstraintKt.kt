/*
 * Reads a MinMaxConstraint in which only positive bounds count as limits, so -1 and 0 both mean
 * unset. The bounds are turned into an IntRange for checks, and into localized text chosen by
 * which bounds are set. When both bounds are positive, the text is chosen by a private helper.
 */
package com.lorrara.android.cafeteria.menu.data.constraint

import android.content.Context

import com.lorrara.android.cafeteria.menu.data.R

/**
 * 是否启用了最大、最小数量的约束 至少1个大于0
 */
fun MinMaxConstraint.isEnableLimit(): Boolean = min > 0 || max > 0

/**
 * 获取最大、最小值的范围 Range
 */
fun MinMaxConstraint?.getLimitRange(): IntRange {
    return when {
        // A null constraint or one with no positive bound gives the full Int range, so any count
        // passes.
        this == null -> IntRange(Int.MIN_VALUE, Int.MAX_VALUE)
        max > 0 && min > 0 -> IntRange(min, max)
        // For example, max=3 with min=-1 gives 0..3, and min=2 with max=0 gives 2..Int.MAX_VALUE.
        max > 0 -> IntRange(0, max)
        min > 0 -> IntRange(min, Int.MAX_VALUE)
        else -> IntRange(Int.MIN_VALUE, Int.MAX_VALUE)
    }
}

/**
 * 获取供展示的最值范围文案
 *
 * 分为4种情况：
 * 1. 仅有最小值
 * 2. 仅有最大值
 * 3. 最大值=最小值
 * 4. 同时具有最大值与最小值且不相等
 * 无最值时不显示
 */
fun MinMaxConstraint.toLimitText(context: Context): CharSequence {
    // Only positive values count, so 0 is treated as unset here, the same as in isEnableLimit.
    val isMinValid = min != -1 && min > 0
    val isMaxValid = max != -1 && max > 0
    return when {
        /**
         * 无最值 非法 不展示
         */
        !isEnableLimit() -> ""
        /**
         * 同时具有有效的最大最小值 需分情况讨论
         */
        isMinValid && isMaxValid -> toLimitTextBothValid(context)
        /**
         * 仅有最小值 这是情况1
         */
        isMinValid -> context.getString(R.string.min_max_constraint_limit_text_min, min)
        /**
         * 仅有最大值 这是情况2
         */
        isMaxValid -> context.getString(R.string.min_max_constraint_limit_text_max, max)
        /**
         * 以上均未命中 非法 不展示
         */
        else -> ""
    }
}

/**
 * 获取供展示的最值范围文案
 * 在至少有1个合法值的前提下 单独讨论双合法值的情况
 *
 * 双合法值可能有2种情况：
 * 3. 最大值=最小值 （等效于仅有1个合法值）
 * 4. 最大值与最小值不相等 （展示范围）
 */
private fun MinMaxConstraint.toLimitTextBothValid(context: Context): CharSequence {
    // For example, min=2 and max=2 give the single-value text, while min=1 and max=3 give the
    // range text.
    return when {
        // 情况3
        min == max -> context.getString(
            R.string.min_max_constraint_limit_text_single,
            min
        )// 等效于只有1个合法值
        // 情况4
        else -> context.getString(R.string.min_max_constraint_limit_text_both, min, max)
    }
}
