/*
 * Builds a constrainAs block that puts a widget's text baseline on the same line as the spec
 * reference and pins the widget's end to the parent's end.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RefundProductItemBaselineEndConstraint(
    private val spec: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.baseline.linkTo(spec.baseline)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
