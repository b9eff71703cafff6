/*
 * Constraint block for a single key cell: below btn5, above btn0, and horizontally between btn1
 * and btn3.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NumberBoardConstraint21(
    private val btn5: ConstrainedLayoutReference,
    private val btn0: ConstrainedLayoutReference,
    private val btn1: ConstrainedLayoutReference,
    private val btn3: ConstrainedLayoutReference
) :((ConstrainScope)->Unit){
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(btn5.bottom)
            bottom.linkTo(btn0.top)
            start.linkTo(btn1.end)
            end.linkTo(btn3.start)
            // Weight 1 on both axes means that, inside a chain, this key takes the same share as
            // other weight-1 members. fillToConstraints then sizes it to the box formed by the
            // four links.
            horizontalChainWeight = 1f
            verticalChainWeight = 1f
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
