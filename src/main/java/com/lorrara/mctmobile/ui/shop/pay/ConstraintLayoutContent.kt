/*
 * Builds the content of a payment-success snackbar inside a ConstraintLayout scope: an 18 dp icon,
 * the snackbar message and a success title in one row. Each run writes the content tracker,
 * records the composition source, resets the scope, creates three references and constrains each
 * child against the parent or its siblings. After the composition is applied, a SideEffect turns
 * the scope's container object into a RawConstraintSet. That set either seeds the start and end
 * states or is passed on through the channel.
 */
package com.lorrara.mctmobile.ui.shop.pay

import androidx.compose.foundation.Image
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val snackBarData: SnackbarData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the shared state on every run invalidates any measure pass that reads it, so
        // layout follows each recomposition.
        contentTracker.value = Unit
        // Only an Unknown source is replaced; a source that is already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // This clears what the previous run recorded before the refs and constraints are created
        // again.
        scope.reset()
        // The destructuring order is icon, message, title, and the constraints below depend on it.
        val (iconRef, messageRef, titleRef) = scope.createRefs()
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_pay_success),
            contentDescription = stringResource(id = R.string.image_desc_payment_toast_icon),
            modifier = with(scope) {
                Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    width = Dimension.value(18.dp)
                    height = Dimension.value(18.dp)
                }
            }
        )
        RmbText(
            text = snackBarData.message,
            color = MCTComposeTheme.colors.onSurfaceHigh,
            style = MCTComposeTheme.sonnetTypography.displaySmall,
            modifier = with(scope) {
                Modifier.constrainAs(messageRef) {
                    // The message has no top or bottom link of its own; it follows the title's
                    // baseline vertically and sits 8 dp after the icon.
                    baseline.linkTo(titleRef.baseline)
                    start.linkTo(iconRef.end, margin = 8.dp)
                }
            }
        )
        val title = stringResource(R.string.payment_title_success)
        Text(
            text = title,
            color = MCTComposeTheme.colors.onSurfaceHigh,
            style = MCTComposeTheme.typography.titleLarge,
            modifier = with(scope) {
                // The title is centred vertically and starts 1 dp after the message, so the row
                // reads icon, message, title.
                Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(messageRef.end, margin = 1.dp)
                }
            }
        )
        // The first composition seeds both states; later ones push the new set through the channel
        SideEffect {
            val rawConstraintSet =
                RawConstraintSet(scope.containerObject.clone())
            if (start.value != null && end.value != null) {
                // trySend does not suspend; if the channel cannot take the set, the failure result
                // is ignored and that set is dropped.
                channel.trySend(rawConstraintSet)
            } else {
                start.value = rawConstraintSet
                // end receives the same instance as start, so both describe one layout until a
                // later set arrives.
                end.value = start.value
            }
        }
    }
}
