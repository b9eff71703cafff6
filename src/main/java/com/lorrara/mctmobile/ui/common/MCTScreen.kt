/*
 * Wraps a screen's content in a full-size box with a background, and draws a snackbar host and a
 * loading overlay on top of it. With a view model, its loading flow drives the overlay and each
 * message from its message manager appears as a snackbar. Without a model, the overlay gets a
 * fixed not-loading state and no messages are collected.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.lorrara.android.cafeteria.mcexception.obtainHumanReadableMessage
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun MCTScreen(
    model: MCTViewModel? = null,
    backgroundColor: Color = MCTComposeTheme.colors.background,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    successCallBack: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val snackBarHostState = remember { SnackbarHostState() }
    // Falls back to a new flow holding (false, null), so the overlay stays hidden when no model is
    // passed.
    val loadingState = rememberStateWithLifecycle(
        model?.loadingState ?: MutableStateFlow(Pair(false, null))
    )
    val context = LocalContext.current
    // Keyed on owner, so message collection restarts if the lifecycle owner changes; the collector
    // is cancelled when this leaves composition.
    LaunchedEffect(owner, block = {
        model?.uiMessageManager?.message?.onEach {
            // Launched separately because showSnackbar suspends until dismissed, so the collector
            // is not blocked; successCallBack therefore runs right after launching, not after the
            // snackbar closes.
            owner.lifecycle.coroutineScope.launch {
                val content = it.mcException?.obtainHumanReadableMessage(context) ?: it.message
                val duration =
                    if (it.stable) SnackbarDuration.Indefinite else SnackbarDuration.Short
                // The message type's name becomes the action label.
                snackBarHostState
                    .showSnackbar(content, it.type.name, duration)

            }
            successCallBack?.invoke()
        }?.launchIn(this)

    })
    // Children draw in order, so the snackbar and loading overlay sit above content.
    Box(
        Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
        content = {
            content()
            MCTSnackBar(
                snackbarHostState = snackBarHostState
            )
            with(loadingState.value) {
                MCTLoading(
                    isLoading = first,
                    message = second
                )
            }
        }
    )

}
