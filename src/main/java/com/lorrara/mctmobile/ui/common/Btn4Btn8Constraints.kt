/*
 * Constrains a child from the parent's top down to btn4 and from the parent's start across to
 * btn8, filling that region with weight 1 on both axes.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class Btn4Btn8Constraints(
    private val btn4: ConstrainedLayoutReference,
    private val btn8: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(btn4.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(btn8.start)
        scope.`horizontalChainWeight` = 1f
        scope.`verticalChainWeight` = 1f
        // Without fillToConstraints the links would only center the child instead of sizing it.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
