/*
 * Shows the name of the given order mode as a medium title, with the same text choice as
 * AmountOrderTitleIcon but without an arrow.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

internal class AmountOrderTitleLabel(
    private val orderMode: OrderMode,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
        // Every mode except DynamicAmount maps to the fixed-amount string.
        Text(
            text = stringResource(
                id = if (orderMode == OrderMode.DynamicAmount) R.string.order_mode_dynamic else R.string.order_mode_fix
            ),
            style = MCTComposeTheme.typography.titleMedium
        )
	}
}
