/*
 * Placement lambda for a custom layout that delegates to the measurer's performLayout, which
 * places each measurable using the placeables stored in placeableMap. Measuring has to fill that
 * map before this runs.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class RefundProductItemLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
