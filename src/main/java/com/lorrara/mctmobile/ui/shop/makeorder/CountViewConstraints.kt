/*
 * Supplies a ConstraintLayout constraint block that centers an element vertically in its parent
 * and places it just before a given count view.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CountViewConstraints(private val countView: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // The end anchors 4 dp before the count view's start, so the element sits on the count
        // view's leading side.
        constrainAs.end.linkTo(countView.start, margin = 4.dp)
    }
}
