package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.lorrara.mctmobile.R

/**
 * The constant contents of the cart item's buttons, built once and shared by every item.
 */
internal object ComposableSingletonsShopOrderRouteKt {
    // The increase button's plus icon
    val plusIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_plus),
            contentDescription = stringResource(R.string.image_desc_cart_plus)
        )
    }

    // The decrease button's minus icon
    val minusIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_minus),
            contentDescription = stringResource(R.string.image_desc_cart_minus)
        )
    }
}
