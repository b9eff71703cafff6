/*
 * Remeasure callback that flips the boolean state read during measuring and marks the constraint
 * set as knownDirty.
 */
package com.lorrara.mctmobile.ui.shop.pay

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Toggling makes each call a real change of value, whereas writing the same value again
        // might not notify readers.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.knownDirty = true
    }
}
