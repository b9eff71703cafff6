/*
 * Builds a constrainAs block that anchors a widget to the parent's top and places its end 68 dp in
 * from the parent's end.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RefundProductItemRefundedConstraint(
    private val refunded: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end, 68.dp)
        // Linking this bottom to the reference's top keeps the widget stacked directly above it.
        constrainScope.bottom.linkTo(refunded.top)
    }
}
