/*
 * Builds a lazy list item holding the editable dynamic-amount area with a thin divider beneath it.
 * The price and discount settings go to DynamicEditSpace, and a chosen discount comes back through
 * selectCustomDiscount.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * The caller owns discountExpand, so the discount list's open state outlives this object and
 * changes to it cause recomposition.
 */
internal class DynamicAmountOrderItemEdit(
    private val inputNumber: String,
    private val customDiscountSettings: CustomDiscountSettings,
    private val selectCustomDiscount: (CustomDiscount) -> Unit,
    private val discountExpand: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(lazyItemScope: LazyItemScope) {
        DynamicEditSpace(
            inputPrice = inputNumber,
            customDiscountSettings = customDiscountSettings,
            selectCustomDiscount = selectCustomDiscount,
            expanded = discountExpand.value,
            onExpandChanged = { discountExpand.value = it }
        )
        // The divider is inset 32 dp on each side, so it is 64 dp shorter than the item.
        Divider(
            modifier = Modifier.padding(horizontal = 32.dp),
            color = MCTComposeTheme.colors.divider,
            thickness = 0.5.dp
        )
	}
}
