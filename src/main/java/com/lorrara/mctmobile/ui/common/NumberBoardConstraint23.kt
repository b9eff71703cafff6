/*
 * Constraint block for a single key cell: below btn6, above btnPoint, and horizontally between
 * btn2 and btnAddCart.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NumberBoardConstraint23(
    private val btn6: ConstrainedLayoutReference,
    private val btnPoint: ConstrainedLayoutReference,
    private val btn2: ConstrainedLayoutReference,
    private val btnAddCart: ConstrainedLayoutReference
) :((ConstrainScope)->Unit){
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(btn6.bottom)
            bottom.linkTo(btnPoint.top)
            start.linkTo(btn2.end)
            end.linkTo(btnAddCart.start)
            // Equal weights of 1 keep this cell the same size as its weight-1 chain neighbours.
            // Dimension.fillToConstraints makes its size come from the linked edges, not from its
            // content.
            horizontalChainWeight = 1f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
