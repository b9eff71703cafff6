package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.runtime.DisposableEffectResult
import com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel

class DynamicAmountOrderRouteDispose(
    private val inputBoardViewModel: DynamicAmountOrderViewModel,
) : DisposableEffectResult {

    // Resets the entered amount when the effect leaves the composition
    override fun dispose() {
        // Set to the string "0" rather than cleared, so a new entry begins at zero.
        inputBoardViewModel.inputText.value = "0"
    }
}
