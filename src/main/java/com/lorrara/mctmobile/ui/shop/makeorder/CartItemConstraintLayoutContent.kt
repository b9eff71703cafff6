/*
 * Builds the body of one cart row inside a ConstraintLayout and records the constraint set that
 * body produced. Each call sets the content tracker, marks the composition source, resets the
 * scope, then declares two price texts anchored to the start and three 40dp buttons chained back
 * from the end. After composition a SideEffect snapshots the scope's container. The first snapshot
 * seeds both the start and end constraint states, and later ones are handed to the channel for
 * whoever collects it.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originUnitPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.getOriginPriceInPriceOrder
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import kotlinx.coroutines.channels.Channel

/*
 * Content of a cart item's ConstraintLayout: two prices on the left and the
 * decrease / count / increase buttons aligned to the end. After composition the
 * resulting constraint set is either stored as the initial state or sent to the channel.
 */
internal class CartItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startConstraints: MutableState<RawConstraintSet?>,
    private val endConstraints: MutableState<RawConstraintSet?>,
    private val cartOrderProduct: CartOrderProduct,
    private val increaseDishClick: (CartOrderProduct) -> Unit,
    private val decreaseDishClick: (CartOrderProduct) -> Unit
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints of the previous pass so the createRefs and constrainAs
        // calls below start afresh instead of adding to old ones.
        scope.reset()

        with(scope) {
            // Five refs from a single call; each is bound to exactly one child below and used by
            // name in the links.
            val (originPrice, unitPrice, decrease, count, increase) = scope.createRefs()

            RmbText(
                modifier = Modifier.constrainAs(
                    ref = originPrice,
                ) {
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                    start.linkTo(anchor = parent.start)
                },
                text = cartOrderProduct.getOriginPriceInPriceOrder().asPriceText(),
                style = MCTComposeTheme.sonnetTypography.bodyLarge,
                color = MCTComposeTheme.colors.onBackgroundHigh
            )

            RmbText(
                modifier = Modifier.constrainAs(
                    ref = unitPrice,
                ) {
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                    // The fixed 78dp margin puts the unit price in its own column measured from
                    // the parent start, so its position does not follow the origin price's width.
                    start.linkTo(anchor = parent.start, margin = 78.dp)
                },
                text = cartOrderProduct.originUnitPrice().asPriceText(),
                style = MCTComposeTheme.sonnetTypography.bodyLarge,
                color = MCTComposeTheme.colors.primaryContainer
            )

            // Keyed on the callback and the product, so the button gets the same lambda across
            // recompositions until either of them changes.
            val onIncreaseClick = remember(increaseDishClick, cartOrderProduct) {
                { increaseDishClick.invoke(cartOrderProduct) }
            }
            // The end of the chain: pinned to the parent end, and centred vertically by linking
            // both top and bottom to the parent.
            InteractiveAreaButton(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .constrainAs(ref = increase) {
                        top.linkTo(anchor = parent.top)
                        bottom.linkTo(anchor = parent.bottom)
                        end.linkTo(anchor = parent.end)
                    },
                status = MCTComposeTheme.interactiveAreas.dark,
                onClick = onIncreaseClick,
                content = ComposableSingletonsShopOrderRouteKt.plusIcon,
            )

            InteractiveAreaButton(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .constrainAs(ref = count) {
                        top.linkTo(anchor = parent.top)
                        bottom.linkTo(anchor = parent.bottom)
                        // 4dp before the increase button; with 40dp widths the three buttons span
                        // 40 + 4 + 40 + 4 + 40 = 128dp from the end.
                        end.linkTo(increase.start, 4.dp)
                    },
                status = MCTComposeTheme.interactiveAreas.dark,
                onClick = {},
                content = { CartItemCount(cartOrderProduct) },
            )

            val onDecreaseClick = remember(decreaseDishClick, cartOrderProduct) {
                {
                    decreaseDishClick.invoke(cartOrderProduct)
                }
            }
            InteractiveAreaButton(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .constrainAs(ref = decrease) {
                        top.linkTo(anchor = parent.top)
                        bottom.linkTo(anchor = parent.bottom)
                        // Completes the chain: decrease ends 4dp before the count cell.
                        end.linkTo(count.start, 4.dp)
                    },
                status = MCTComposeTheme.interactiveAreas.dark,
                onClick = onDecreaseClick,
                content = ComposableSingletonsShopOrderRouteKt.minusIcon,
            )
        }

        // Runs after this composition is applied, so the snapshot contains exactly the constraints
        // declared above.
        SideEffect {
            // Cloning separates the snapshot from the scope's container, which the next reset
            // clears.
            val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // If either state is still null, this is the first pass, and start and end are both
            // set to the same snapshot.
            if (startConstraints.value == null || endConstraints.value == null) {
                startConstraints.value = rawConstraintSet
                endConstraints.value = startConstraints.value
            } else {
                // trySend returns without suspending, since a SideEffect block cannot suspend; its
                // result is not checked.
                channel.trySend(rawConstraintSet)
            }
        }
    }
}
