/*
 * Snapshots the scope's containerObject as a RawConstraintSet on each call, seeding the start and
 * end states while either is null, otherwise sending it to the channel.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetTrigger(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val state = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are queued on the channel
        if (start.value == null || end.value == null) {
            start.value = state
            end.value = state
        } else {
            // trySend never suspends; if the channel refuses the set, the ignored failure means it
            // is dropped.
            channel.trySend(state)
        }
    }
}
