/*
 * Builds the content of the constraint layout for one product row and passes its constraints on.
 * Each composition resets the scope and creates four references. It then draws the product with a
 * text color chosen from how much of it was refunded, and chains the count and refund-count items.
 * Last, it schedules an OrderProductConstraintSetUpdater that takes a snapshot of the resulting
 * constraints once composition has been applied.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.lorrara.mctmobile.datastore.data.api.Product
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

import kotlinx.coroutines.channels.Channel

internal class OrderProductConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val product: Product
) {

    @Composable
    operator fun invoke() {
        // The tracker is written on every composition, but the source changes only while it is
        // still Unknown, so a source already set elsewhere is kept.
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Resetting before createRefs means the references and chain are rebuilt on each pass
        // instead of piling up on top of earlier ones.
        scope.reset()

        val (title, count, returnsPrice, refundCount) = scope.createRefs()

        // Text is dimmed only when every unit was refunded. For example, with count 3, a
        // refundCount of 3 gives the disabled color and 2 keeps the high-emphasis color. The
        // content alpha is taken from the same color.
        val customTextColor = if (product.refundCount == product.count) {
            MCTComposeTheme.colors.onBackgroundDisabled
        } else {
            MCTComposeTheme.colors.onBackgroundHigh
        }
        CompositionLocalProvider(
            LocalContentColor provides customTextColor,
            LocalContentAlpha provides customTextColor.alpha
        ) {
            scope.ProductItemContent(
                product = product,
                name = title,
                count = count,
                amount = returnsPrice,
                refundCount = refundCount,
            )
        }
        // A packed chain keeps the count and refund count directly stacked as one group.
        scope.createVerticalChain(count, refundCount, chainStyle = ChainStyle.Packed)


        // The updater is kept across recompositions and is rebuilt only when the scope or the
        // channel changes.
        val updater = remember(scope, channel) {
            OrderProductConstraintSetUpdater(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }
        // SideEffect runs after each successful composition, so the updater reads the constraints
        // set up above.
        SideEffect(updater)
    }
}
