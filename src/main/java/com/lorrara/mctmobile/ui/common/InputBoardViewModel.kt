/*
 * Holds the text of a numeric keypad entry as Compose state and updates it as keys are pressed.
 * Each append or delete runs the candidate string through NumberBoardUtils.validateInput against a
 * maximum and stores the text it returns. An append then calls the caller's success or failure
 * callback, and a failed append can also post an error message through uiMessageManager, launched
 * in viewModelScope.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.errorUiMessage
import com.lorrara.android.cafeteria.utils.NumberBoardUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch

open class InputBoardViewModel(
    private val numberBoardUtils: NumberBoardUtils,
    private val stringResourcesHelper: StringResourcesHelper,
    private val mcLogger: MCLogger
) : MCTViewModel() {

    /**
     * Starts at "0" and is set back to "0" whenever a delete leaves the validated text empty.
     */
    val inputText = mutableStateOf("0")

    private fun validateInput(
        numberOrPoint: String, maxInput: BigDecimal
    ) = numberBoardUtils.validateInput(inputText.value + numberOrPoint, maxInput)

    private fun emitInvalidateMessage() {
        viewModelScope.launch {
            uiMessageManager.emitMessage(
                errorUiMessage(
                    message = stringResourcesHelper.getString(com.lorrara.mctmobile.R.string.number_board_append_failed),
                )
            )
        }
    }

    fun defaultAppendNumberOrPoint(
        numberOrPoint: String,
        maxInput: BigDecimal,
        showToast: Boolean = true,
        performInputValidate: (() -> Unit)? = null,
        performInputInvalidate: (() -> Unit)? = null
    ) {
        val result = validateInput(numberOrPoint, maxInput)
        mcLogger.i("click numberOrPoint: $numberOrPoint, result: $result")
        // The returned text is stored even when the append fails, so validateInput decides what
        // the field shows in both cases.
        inputText.value = result.inputText
        if (result.appendResult) {
            performInputValidate?.invoke()
        } else {
            performInputInvalidate?.invoke()
            if (showToast) {
                emitInvalidateMessage()
            }
        }
    }

    fun defaultDelete(
        maxInput: BigDecimal,
        performDelete: (() -> Unit)? = null
    ) {
        // An empty value is skipped, but performDelete is still called below.
        if (inputText.value.isNotEmpty()) {
            val result = numberBoardUtils.validateInput(
                inputText.value.substring(0, inputText.value.length - 1), maxInput
            )
            mcLogger.i("click delete result: $result")
            inputText.value = result.inputText.run {
                if (this.isEmpty()) {
                    "0"
                } else this
            }
        }
        performDelete?.invoke()
    }
}
