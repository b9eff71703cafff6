/*
 * Constraint block for the top-right cell: pinned to the parent's top and end edges, above
 * btnAddCart, and right of btn9.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NumberBoardConstraint7(
    private val btnAddCart: ConstrainedLayoutReference,
    private val btn9: ConstrainedLayoutReference
) :((ConstrainScope)->Unit){
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(btnAddCart.top)
            start.linkTo(btn9.end)
            end.linkTo(parent.end)
            // Weights of 1 give equal chain shares. fillToConstraints lets the key fill the gap
            // from btn9 to the parent's end.
            horizontalChainWeight = 1f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
