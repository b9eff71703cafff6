/*
 * Measures and places constraint-layout children by handing both steps to a Measurer2, together
 * with the given constraint set and optimization level. Reading contentTracker and
 * remeasureRequesterState inside measure ties this pass to them. ConstraintContent and
 * RemeasureRequest write those states.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

private class ConstraintMeasurePolicy(private val contentTracker: MutableState<Unit>,
                                      private val measurer: Measurer2,
                                      private val constraintSet: ConstraintSetForInlineDsl,
                                      private val optimizationLevel: Int,
                                      private val remeasureRequesterState: MutableState<Boolean>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Filled by performMeasure and read back by performLayout, so one map must span both
        // calls.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        contentTracker.value
        val size = measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
        )
        // Read only so the pass depends on it; RemeasureRequest flips this Boolean, and the value
        // itself is unused here.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }
    }
}
