/*
 * Constraint block for a top-row cell: pinned to the parent's top, above btn5, and horizontally
 * between btn7 and btn9.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NumberBoardConstraint3(
    private val btn5: ConstrainedLayoutReference,
    private val btn7: ConstrainedLayoutReference,
    private val btn9: ConstrainedLayoutReference
) :((ConstrainScope)->Unit){
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(btn5.top)
            start.linkTo(btn7.end)
            end.linkTo(btn9.start)
            // Equal chain weights of 1 split space evenly with neighbours of the same weight.
            // fillToConstraints sizes the key from its linked edges.
            horizontalChainWeight = 1f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
