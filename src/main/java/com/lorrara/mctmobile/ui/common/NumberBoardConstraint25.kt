/*
 * Constraint block for the bottom-left cell: below btn1, pinned to the parent's bottom and start
 * edges, and ending where btnPoint starts.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NumberBoardConstraint25(
    private val btn1: ConstrainedLayoutReference,
    private val btnPoint: ConstrainedLayoutReference
) :((ConstrainScope)->Unit){
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(btn1.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(btnPoint.start)
            // Horizontal weight 2 doubles this key's width share in its chain. For example, beside
            // one weight-1 key it gets 2 of 3 parts of the free width.
            horizontalChainWeight = 2f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
