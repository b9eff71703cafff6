/*
 * Takes a snapshot of the constraint layout's current constraints and decides where it goes
 * depending on whether the start and end states already hold a set.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class OrderProductConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    // The first constraint set becomes both start and end; later ones are sent through the channel.
    override fun invoke() {
        // Cloning keeps the snapshot apart from the scope's container, which the content resets
        // and refills on each pass.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            // trySend returns without suspending, which fits this plain callback.
            channel.trySend(constraintSet)
        }
    }
}
