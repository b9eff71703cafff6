/*
 * Places an item between the parent's top and the top of the refund-count reference, with its end
 * 68 dp in from the parent's end.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OrderProductRefundConstraint(private val refundCount: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(parent.top)
        end.linkTo(parent.end, 68.dp)
        bottom.linkTo(refundCount.top)
    }
}
