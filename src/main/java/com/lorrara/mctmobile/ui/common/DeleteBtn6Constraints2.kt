/*
 * Fills the region under btnDelete down to the parent's bottom, and right of btn6 out to the
 * parent's end.
 */
package com.lorrara.mctmobile.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DeleteBtn6Constraints2(
    private val btnDelete: ConstrainedLayoutReference,
    private val btn6: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(btnDelete.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(btn6.end)
        scope.end.linkTo(scope.parent.end)
        scope.`horizontalChainWeight` = 1f
        // With weight 3 it takes thrice a weight-1 chain member's height; two such members would
        // leave it 3 of 5 parts.
        scope.`verticalChainWeight` = 3f
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
