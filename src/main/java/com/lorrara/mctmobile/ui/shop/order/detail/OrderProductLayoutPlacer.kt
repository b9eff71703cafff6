/*
 * Placement callback that runs the measurer's performLayout inside the given placement scope,
 * using the measurables and the shared measurable-to-placeable map it was built with.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class OrderProductLayoutPlacer(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
