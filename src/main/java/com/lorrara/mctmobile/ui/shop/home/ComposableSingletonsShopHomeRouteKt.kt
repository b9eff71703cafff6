/*
 * Holds two composable lambdas that each draw a themed icon. The menu icon uses the high-emphasis
 * tint and the user icon uses the medium-emphasis tint. The drawable, description string and theme
 * colour are resolved each time a lambda runs inside composition.
 */
package com.lorrara.mctmobile.ui.shop.home

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * As an object, each lambda is created once and the same instance is reused wherever it is passed.
 */
object ComposableSingletonsShopHomeRouteKt {
    // Icon for switching the current shop
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription = stringResource(R.string.image_desc_switch_shop),
            tint = MCTComposeTheme.colors.onBackgroundHigh,
        )
    }

    // Icon for opening the user settings
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_user),
            contentDescription = stringResource(R.string.image_desc_user_settings),
            tint = MCTComposeTheme.colors.onBackgroundMedium,
        )
    }
}
