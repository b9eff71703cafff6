/*
 * Constrains a child between btn4 above and btn0 below, and between the parent's start and btn2,
 * stretched to fill that region.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class Btn4Btn0Btn2Constraints(
    private val btn4: ConstrainedLayoutReference,
    private val btn0: ConstrainedLayoutReference,
    private val btn2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(btn4.bottom)
        scope.bottom.linkTo(btn0.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(btn2.start)
        // Chain weights take effect only in a chain, and only because fillToConstraints below lets
        // the child stretch.
        scope.`horizontalChainWeight` = 1f
        scope.`verticalChainWeight` = 1f
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
