/*
 * Draws a flat top bar whose title stays centred across the full bar width, whatever the widths of
 * the navigation and action slots. Inside one 56dp box, three layers are stacked: the navigation
 * slot at the start, the title row filling the whole box, and the actions at the end. Each layer
 * sets its own content colour and alpha. BackNavigation supplies the default back button.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TopAppBar
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * The default navigationIcon is the only place onBack is used, so passing a custom navigationIcon
 * makes onBack unused.
 */
@Composable
fun CenterTopAppBar(
    onBack: () -> Unit = {},
    navigationIcon: @Composable RowScope.() -> Unit = {
        BackNavigation { onBack() }
    },
    title: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    contentColor: Color = MCTComposeTheme.colors.onSurfaceMedium
) {
    // An elevation of 0 gives a flat bar with no shadow against the surfaceBar background.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = MCTComposeTheme.colors.surfaceBar,
        elevation = 0.dp
    ) {
        // Later children are drawn over earlier ones, so the title draws over the navigation slot
        // and the actions draw over the title.
        Box(modifier = Modifier.height(56.dp), contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    LocalContentColor provides contentColor
                ) { navigationIcon() }
            }

            // This row fills the box instead of the space left between the slots, so the title is
            // centred on the whole bar and does not shift when the slots change width.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is dimmed to 0.65 alpha while both icon slots use full alpha.
                CompositionLocalProvider(
                    LocalContentAlpha provides 0.65f,
                    LocalContentColor provides contentColor,
                    LocalTextStyle provides MCTComposeTheme.typography.titleMedium,
                ) {
                    title()
                }
            }

            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high,
                LocalContentColor provides contentColor,
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd).fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        }
    }
}

@Composable
fun RowScope.BackNavigation(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // In preview mode a fixed literal is used for the description instead of the string
        // resource.
        Icon(
            painterResource(id = R.drawable.ic_back),
            contentDescription = if (LocalInspectionMode.current)"返回" else stringResource(R.string.image_desc_back),
        )
    }
}
