package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The gap between the cart's last dish and the amount being typed.
 */
@Composable
internal fun LazyItemScope.DynamicAmountOrderInputGap() {
    Spacer(Modifier.height(8.dp))
}

/**
 * The gap above the cart's first dish, at the top of the list.
 */
@Composable
internal fun LazyItemScope.DynamicAmountOrderTopGap() {
    Spacer(Modifier.height(16.dp))
}
