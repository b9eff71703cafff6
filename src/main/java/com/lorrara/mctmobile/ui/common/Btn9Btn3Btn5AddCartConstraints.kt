/*
 * Places a child below btn9 and above btn3, and between btn5 and btnAddCart, stretching it to fill
 * the space these four siblings leave.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class Btn9Btn3Btn5AddCartConstraints(
    private val btn9: ConstrainedLayoutReference,
    private val btn3: ConstrainedLayoutReference,
    private val btn5: ConstrainedLayoutReference,
    private val btnAddCart: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(btn9.bottom)
        scope.bottom.linkTo(btn3.top)
        scope.start.linkTo(btn5.end)
        scope.end.linkTo(btnAddCart.start)
        // Equal weights of 1 split chain space evenly with any other weight-1 members on either
        // axis.
        scope.`horizontalChainWeight` = 1f
        scope.`verticalChainWeight` = 1f
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
