/*
 * Constraint block for the refund-all label: its top sits 3dp below the price reference, and its
 * end and bottom are pinned to the parent's end and bottom.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RefundedConstraint(private val amount: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(amount.bottom, 3.dp)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
