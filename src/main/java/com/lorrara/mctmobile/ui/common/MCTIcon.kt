/*
 * Passes everything straight to Material Icon; only the default tint differs. That tint combines
 * the ambient content colour with the ambient content alpha, so inside InteractiveAreaButton an
 * icon takes the button's content colour at its alpha.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon in the ambient content colour unless [tint] is given.
 */
@Composable
fun MCTIcon(
    imageVector: ImageVector,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}
