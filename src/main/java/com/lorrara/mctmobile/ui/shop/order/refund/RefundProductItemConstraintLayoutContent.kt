/*
 * Composes one refund product row inside a ConstraintLayout scope: a checkbox that changes the
 * selection, then text content whose color follows the selected and refunded flags. Each
 * composition resets the scope and rebuilds every reference and constraint from scratch. After the
 * composition is applied, the resulting constraint set is cloned and either kept as the first
 * start and end set or sent through the channel to whoever owns those states.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem
import com.lorrara.mctmobile.ui.common.MCTCheckbox
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import kotlinx.coroutines.channels.Channel

internal class RefundProductItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val productRefundItem: ProductRefundItem,
    private val onSelectChanged: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The source changes only from Unknown to Content, so any other value already set is left
        // as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the constraints from the previous composition so the refs and links below start
        // over rather than piling up.
        scope.reset()
        // Five refs in order: checkbox, name, spec, price and refunded.
        val (refundProductItemLayout, name, spec, price, refunded) = scope.createRefs()

        // Centers the checkbox vertically on the spec row by linking both its top and bottom to
        // spec.
        val checkBoxModifier = with(scope) {
            Modifier.constrainAs(refundProductItemLayout) {
                top.linkTo(spec.top)
                bottom.linkTo(spec.bottom)
                start.linkTo(parent.start)
            }
        }
        // The checkbox is disabled once the item has been refunded, so the selection can no longer
        // be changed.
        MCTCheckbox(
            checked = productRefundItem.selected,
            onCheckedChange = {
                onSelectChanged(it)
            },
            modifier = checkBoxModifier,
            enabled = !productRefundItem.refunded
        )
        // Order matters here: an item that is both selected and refunded gets onSurfaceMedium,
        // because selected is checked first.
        val contentColor = when {
            productRefundItem.selected -> MCTComposeTheme.colors.onSurfaceMedium
            productRefundItem.refunded -> MCTComposeTheme.colors.onBackgroundDisabled
            else -> MCTComposeTheme.colors.onBackgroundHigh
        }
        // The color and its alpha are provided together so content inside uses the chosen tint at
        // that tint's own opacity.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalContentAlpha provides contentColor.alpha
        ) {
            RefundProductItemContent(
                scope, name, spec, productRefundItem, price,
                refunded
            )()
        }
        // Packs spec and refunded into a tight vertical chain.
        scope.createVerticalChain(
            spec, refunded,
            chainStyle = ChainStyle.Packed
        )
        SideEffect {
            // The first composition records the constraints; later ones push them to the measurer.
            val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // If either state is still empty, both get the same set, so start and end match at
            // first.
            if (this.start.value == null || this.end.value == null) {
                this.start.value = rawConstraintSet
                this.end.value = this.start.value
            } else {
                // trySend does not suspend, and its result is not checked.
                channel.trySend(rawConstraintSet)
            }
        }
    }
}
