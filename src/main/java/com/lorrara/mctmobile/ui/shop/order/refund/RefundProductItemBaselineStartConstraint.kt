/*
 * Builds a constrainAs block that puts a widget's baseline on the same line as the spec reference
 * and places its start 45 dp in from the parent's start.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RefundProductItemBaselineStartConstraint(
    private val spec: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.baseline.linkTo(spec.baseline)
        constrainScope.start.linkTo(constrainScope.parent.start, 45.dp)
    }
}
