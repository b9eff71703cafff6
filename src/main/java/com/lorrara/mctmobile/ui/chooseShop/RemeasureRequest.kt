package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import kotlin.Unit

private class RemeasureRequest(
        private val remeasureRequesterState: MutableState<Boolean>,
        private val constraintSet: ConstraintSetForInlineDsl
) :
        Function0<Unit> {
    /**
     * Requests a remeasure and marks the constraint set as dirty.
     */
    override fun invoke() {
        // The value itself isn't used, just changes to force a remeasure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marking the set dirty makes the next measure rebuild it.
        constraintSet.knownDirty = true
    }
}
