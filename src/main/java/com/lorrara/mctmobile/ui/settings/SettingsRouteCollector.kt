/*
 * Shows a message from SettingsViewModel in a snackbar on a lifecycle owner's scope, then writes
 * an empty string back to the view model's showUpdateDialogMessage.
 */
package com.lorrara.mctmobile.ui.settings

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsRouteCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val snackbarHostState: SnackbarHostState,
    private val settingsViewModel: SettingsViewModel
) {

    /**
     * Shows a non-empty message in an indefinite snackbar and clears it once the snackbar is dismissed.
     */
    suspend fun collect(message: String) {
        // An empty string means nothing to show, and it is also the value written back afterwards.
        if (message.isNotEmpty()) {
            // Launching here lets collect return at once while the snackbar waits.
            lifecycleOwner.lifecycle.coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    message,
                    null,
                    SnackbarDuration.Indefinite
                )
                // Runs only after showSnackbar returns, when the snackbar is dismissed.
                settingsViewModel.showUpdateDialogMessage.update {
                    ""
                }
            }
        }
    }
}
