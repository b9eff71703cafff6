package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * The thin line closing a section of the order detail list.
 */
@Composable
fun Line() {
    Divider(
        modifier = Modifier.padding(top = 12.dp),
        color = MCTComposeTheme.colors.divider,
        thickness = 0.5.dp
    )
}
