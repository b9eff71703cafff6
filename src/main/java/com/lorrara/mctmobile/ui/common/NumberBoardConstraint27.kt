/*
 * Constraint block for a bottom-row cell: below btn2, pinned to the parent's bottom, and
 * horizontally between btn0 and btnAddCart.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NumberBoardConstraint27(
    private val btn2: ConstrainedLayoutReference,
    private val btn0: ConstrainedLayoutReference,
    private val btnAddCart: ConstrainedLayoutReference
) :((ConstrainScope)->Unit){
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(btn2.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(btn0.end)
            end.linkTo(btnAddCart.start)
            // Weights of 1 give this cell an equal share in any chain it belongs to.
            // fillToConstraints stretches it to fill the space between its links.
            horizontalChainWeight = 1f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
