package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * A drop-down menu in the app's colours: [content] in a popup at [offset] from its anchor, on
 * [backgroundColor] in [shape], casting a shadow [shadowYDp] deep. A tap outside or back calls
 * [onDismissRequest].
 */
@Composable
fun MCTDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    shadowYDp: Dp = 4.dp,
    backgroundColor: Color = MCTComposeTheme.colors.surface,
    shape: Shape = MCTComposeTheme.shapes.small,
    content: @Composable ColumnScope.() -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        shape = shape,
        containerColor = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = shadowYDp,
        content = content
    )
}
