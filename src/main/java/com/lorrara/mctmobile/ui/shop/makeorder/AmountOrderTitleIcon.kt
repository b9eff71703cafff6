/*
 * Supplies the title content for a row, showing the current order mode's name with an up or down
 * arrow drawn after it. Both the mode and the expanded flag are fixed when the object is built, so
 * a changed mode or expanded state needs a new instance.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.ui.common.DrawableParam
import com.lorrara.mctmobile.ui.common.DrawableWrapper
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

internal class AmountOrderTitleIcon(
    private val chooseOrderModeExpand: Boolean,
    private val orderMode: OrderMode,
) : @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(rowScope: RowScope) {
        // Arrow points up while the order mode chooser is expanded
        DrawableWrapper(
            drawableEnd = DrawableParam(
                if (chooseOrderModeExpand) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow,
                2.dp
            )
        ) {
            // Any mode other than DynamicAmount shows the fixed-amount label.
            Text(
                text = stringResource(
                    id = if (orderMode == OrderMode.DynamicAmount) R.string.order_mode_dynamic else R.string.order_mode_fix
                ),
                style = MCTComposeTheme.typography.titleMedium
            )
        }
	}
}
