/*
 * Shows a cart product's count as text, using the theme's primary color and small button
 * typography, as an element inside a row.
 */
package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun RowScope.CartItemCount(cartOrderProduct: CartOrderProduct) {
    // The count goes through string interpolation, so its toString form is displayed as is.
    Text(
        text = "${cartOrderProduct.count}",
        color = MCTComposeTheme.colors.primary,
        style = MCTComposeTheme.sonnetTypography.buttonSmall,
    )
}
