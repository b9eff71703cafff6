/*
 * Places a number-board button between btn7 above and btn1 below, spanning from the parent's start
 * edge to btn5's start. Both dimensions fill their constraints and carry weight 1f in any chain,
 * so equally weighted buttons share space evenly.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class NumberBoardButtonConstraints(
    private val btn7: ConstrainedLayoutReference,
    private val btn1: ConstrainedLayoutReference,
    private val btn5: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(btn7.bottom)
            bottom.linkTo(btn1.top)
            start.linkTo(parent.start)
            end.linkTo(btn5.start)
            horizontalChainWeight = 1f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
