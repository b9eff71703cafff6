/*
 * Compose helpers that tie flow collection to a lifecycle. Collection runs only while the
 * lifecycle is at or above the given state, which is STARTED by default, and stops when it drops
 * below.
 */
package com.lorrara.mctmobile.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> rememberFlowWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    state: Lifecycle.State = Lifecycle.State.STARTED,
): Flow<T> = remember(flow, lifecycle) {
    flow.flowWithLifecycle(lifecycle, state)
}

@Composable
fun <T> rememberStateWithLifecycle(
    stateFlow: StateFlow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
): State<T> {
    // Reads the current value once per stateFlow, so the first composition shows real data before
    // collection starts.
    val initialValue = remember(stateFlow) { stateFlow.value }
    return produceState(initialValue, stateFlow, lifecycle, minActiveState) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            stateFlow.collect { value = it }
        }
    }
}
