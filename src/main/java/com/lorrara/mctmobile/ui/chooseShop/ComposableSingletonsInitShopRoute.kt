/*
 * Holds one composable lambda that draws the close drawable, tinted with the theme's
 * onBackgroundMedium color and given a localized content description.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * Close icon used by InitShopRoute.
 */
object ComposableSingletonsInitShopRoute {
    /**
     * Stored once in an object, so every caller reuses the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.image_desc_close_shop),
            tint = MCTComposeTheme.colors.onBackgroundMedium
        )
    }
}
