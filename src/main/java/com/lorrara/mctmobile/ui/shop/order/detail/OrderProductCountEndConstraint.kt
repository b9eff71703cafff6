/*
 * Uses the same baseline alignment to the count reference, but places the item against the
 * parent's end edge instead of its start.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OrderProductCountEndConstraint(private val count: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        baseline.linkTo(count.baseline)
        end.linkTo(parent.end)
    }
}
