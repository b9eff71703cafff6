/*
 * Supplies the composable body of a constraint layout: an optional close button pinned to the
 * start edge and a title centred in the container. Each composition writes contentTracker, the
 * same state ConstraintMeasurePolicy reads while measuring. After composition, a side effect
 * snapshots the scope's container into a RawConstraintSet. The first snapshot seeds both start and
 * end, and later ones are offered to the channel.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

import kotlinx.coroutines.channels.Channel

private class ConstraintContent(private val contentTracker: MutableState<Unit>,
                                private val compositionSource: Ref<CompositionSource>,
                                private val scope: ConstraintLayoutScope,
                                private val channel: Channel<RawConstraintSet>,
                                private val start: MutableState<RawConstraintSet?>,
                                private val end: MutableState<RawConstraintSet?>,
                                private val canClose: Boolean,
                                private val onClose: (() -> Unit)?) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only the first marker is recorded; a source already set to anything other than Unknown
        // is left as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope before createRefs means the refs and constraints are built afresh on
        // each recomposition.
        scope.reset()
        val (closeRef, titleRef) = scope.createRefs()
        with(scope) {
            if(canClose) {
                IconButton(onClick = { onClose?.invoke() },
                        Modifier.constrainAs(closeRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }) {
                }
            }
            Text(stringResource(R.string.choose_shop), Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, MCTComposeTheme.colors.onBackgroundHigh, style = MCTComposeTheme.typography.titleMedium)
        }
        SideEffect {
            val copySet = RawConstraintSet(scope.containerObject.clone())
            // If either set is missing, both are given the same copy and nothing is sent: on first
            // composition start = end = copySet.
            if (start.value == null || end.value == null) {
                start.value = copySet
                end.value = start.value
                return@SideEffect
            }
            // trySend does not suspend; a set the channel cannot accept is dropped.
            channel.trySend(copySet)
        }
    }
}
