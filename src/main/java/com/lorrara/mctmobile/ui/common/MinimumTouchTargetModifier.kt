package com.lorrara.mctmobile.ui.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A [LayoutModifier] that makes its contents occupy at least [minimumTouchTargetSize],
 * centering the contents within the enlarged bounds.
 *
 * @param minimumTouchTargetSize The desired minimum touch target size.
 */
internal fun Modifier.minimumTouchTargetSize(
    minimumTouchTargetSize: DpSize
) = this.then(
    MinimumTouchTargetModifier(
        size = minimumTouchTargetSize
    )
)

private class MinimumTouchTargetModifier(
    val size: DpSize
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        // Contents are measured with the incoming constraints and never stretched. Only the
        // reported bounds grow.
        val placeable = measurable.measure(constraints)

        val minWidth = size.width.roundToPx()
        val minHeight = size.height.roundToPx()

        // Find the maximum of the current size and our minimum
        val finalWidth = max(placeable.width, minWidth)
        // With 30px content and a 48px minimum, the final size is 48 and the content is placed at
        // offset 9.
        val finalHeight = max(placeable.height, minHeight)

        // Wrap the contents size, but use touch target as a final min bound
        return layout(finalWidth, finalHeight) {
            // Center the children in the final size
            placeable.place(
                ((finalWidth - placeable.width) / 2f).roundToInt(),
                ((finalHeight - placeable.height) / 2f).roundToInt()
            )
        }
    }
    // Equality by size lets Compose treat a rebuilt modifier with the same size as unchanged.
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? MinimumTouchTargetModifier ?: return false
        return size == otherModifier.size
    }
    override fun hashCode(): Int {
        return size.hashCode()
    }
}
