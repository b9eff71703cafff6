/*
 * Constraint block for a top-row cell: pinned to the parent's top, above btn6, and horizontally
 * between btn8 and btnDelete.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NumberBoardConstraint5(
    private val btn6: ConstrainedLayoutReference,
    private val btn8: ConstrainedLayoutReference,
    private val btnDelete: ConstrainedLayoutReference
) :((ConstrainScope)->Unit){
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(btn6.top)
            start.linkTo(btn8.end)
            end.linkTo(btnDelete.start)
            // Weight 1 on both axes keeps this cell the same size as other weight-1 chain members.
            // Its width and height stretch to the links.
            horizontalChainWeight = 1f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
