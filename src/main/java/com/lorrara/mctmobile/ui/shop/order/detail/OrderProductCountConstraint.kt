/*
 * Constrains an item to share the count reference's baseline and to sit against the parent's start
 * edge.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OrderProductCountConstraint(private val count: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        baseline.linkTo(count.baseline)
        start.linkTo(parent.start)
    }
}
