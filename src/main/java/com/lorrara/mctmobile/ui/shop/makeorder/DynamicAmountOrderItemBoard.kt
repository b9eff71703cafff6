/*
 * Puts a number keypad into a lazy list item, passing digit, point and delete presses straight
 * through and checking the entered amount before submitting.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lorrara.android.cafeteria.utils.extension.text.asPrice
import com.lorrara.mctmobile.ui.common.NumberBoard

/**
 * inputNumber is captured at construction, so the submit check sees the text this instance was
 * built with.
 */
internal class DynamicAmountOrderItemBoard(
    private val onNumberOrPointClick: (String) -> Unit,
    private val onDeleteClick: () -> Unit,
    private val inputNumber: String,
    private val onSubmit: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(lazyItemScope: LazyItemScope) {
        NumberBoard(
            onNumberOrPointClick = { onNumberOrPointClick(it) },
            onDeleteClick = onDeleteClick,
            onSubmit = {
                // Only submit a positive amount
                if (inputNumber.asPrice() > 0) {
                    // If asPrice reads the text as zero or less, the press does nothing.
                    onSubmit.invoke()
                }
            },
        )
	}
}
