/*
 * Holds a single non-null MinMaxConstraint as the item's countConstraint.
 */
package com.lorrara.android.cafeteria.menu.data.item

import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint

data class ItemConstraintInfo(
    val countConstraint: MinMaxConstraint,
) {
}
