/*
 * Boxes a child in on all four sides by siblings: below btn8, above btn2, after btn4 and before
 * btn6, so its size depends wholly on where those four land.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class Btn8Btn2Btn4Btn6Constraints(
    private val btn8: ConstrainedLayoutReference,
    private val btn2: ConstrainedLayoutReference,
    private val btn4: ConstrainedLayoutReference,
    private val btn6: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(btn8.bottom)
        scope.bottom.linkTo(btn2.top)
        scope.start.linkTo(btn4.end)
        scope.end.linkTo(btn6.start)
        // With weights of 1 it gets an even share of any chain it belongs to.
        scope.`horizontalChainWeight` = 1f
        scope.`verticalChainWeight` = 1f
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
