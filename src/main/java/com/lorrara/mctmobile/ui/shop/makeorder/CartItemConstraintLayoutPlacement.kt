/*
 * Supplies the placement step of a custom layout. Invoking it with a placement scope lets
 * Measurer2 position each measurable using its placeable from the map, so the map must already be
 * filled by measurement.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/*
 * Placement delegates to `Measurer2.performLayout` with the measured children.
 */
internal class CartItemConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
