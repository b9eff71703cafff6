/*
 * Shows a nonempty message in an indefinite snackbar, and clears the view model's message once the
 * snackbar is dismissed.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShowFixAmountMessage(
    private val lifecycleOwner: LifecycleOwner,
    private val snackbarHostState: SnackbarHostState,
    private val shopOrderViewModel: ShopOrderViewModel
) : suspend (String) -> Unit {
    override suspend operator fun invoke(s: String) {
        // Empty strings are skipped, so the empty value written back afterwards shows no snackbar.
        if (s.isNotEmpty()) {
            // Launching in the lifecycle scope lets invoke return at once; showSnackbar suspends
            // until dismissal, and cancellation of the scope skips the reset.
            lifecycleOwner.lifecycle.coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    message = s,
                    duration = SnackbarDuration.Indefinite,
                )
                shopOrderViewModel.fixAmountDialogMessage.update { "" }
            }
        }
    }
}
