/*
 * Measure policy that hands all measuring and placing to a Measurer2. performMeasure fills a map
 * of each child's Placeable and returns the layout size, and the placement block then positions
 * the children from that same map.
 */
package com.lorrara.mctmobile.ui.shop.pay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The map must be the same instance in performMeasure and performLayout, because placement
        // reads what measuring stored.
        val measuredDimensions = LinkedHashMap<Measurable, Placeable>()
        // The value is read only so this pass subscribes to the state; a write during composition
        // then triggers a new measure.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            measuredDimensions,
            optimizationLevel
        )
        // Reading the remeasure flag here lets a toggle of it force another measure pass even when
        // no other input changed.
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { this@layout.performLayout(measurables, measuredDimensions) }
        }
    }
}
