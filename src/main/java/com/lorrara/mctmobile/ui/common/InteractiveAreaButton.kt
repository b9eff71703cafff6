/*
 * Draws a clickable row whose background follows two things: a press state that the composable
 * tracks itself, and the enabled flag. Inside the row it sets the content colour, its alpha and
 * the large button text style for everything drawn there. The pressed state comes from an
 * interaction source created here and shared with clickable, so the background changes while held
 * even though no ripple or other indication is drawn. Clicks go straight to onClick.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.ui.theme.InteractiveAreaColors
import com.lorrara.mctmobile.ui.theme.InteractiveAreaContentColor
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * A tappable area filled with the [status] colours: its enabled colour at rest, the pressed colour
 * while held, the disabled colour when not [enabled]. The content is laid out centred in a row in
 * the content colour and the large button style; a disabled area takes no taps.
 */
@Composable
fun InteractiveAreaButton(
    onClick: () -> Unit,
    status: InteractiveAreaColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MCTComposeTheme.shapes.none,
    contentColor: InteractiveAreaContentColor = InteractiveAreaButtonDefault.contentColor(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    content: @Composable RowScope.() -> Unit
) {
    // Remembered so the same source survives recomposition. A new source on every pass would drop
    // an ongoing press and reset pressed to false.
    val interactionSource = remember { MutableInteractionSource() }
    // True from press until release or cancel. It feeds status.color, so the background takes the
    // pressed colour only while the finger is down.
    val pressed by interactionSource.collectIsPressedAsState()
    // Resolved once so that both the colour and its own alpha can be provided to the content
    // below.
    val color = contentColor.color(enabled)
    // Padding comes last in the modifier chain, so the background and the tappable area both cover
    // the padding. Content is centred on both axes.
    Row(
        modifier = modifier
            .clip(shape)
            .background(status.color(enabled, pressed), shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Material Text and MCTIcon build their colour from LocalContentColor with
        // LocalContentAlpha. Providing the colour's own alpha keeps a translucent content colour
        // from being replaced by the ambient alpha.
        CompositionLocalProvider(
            LocalContentColor provides color,
            LocalContentAlpha provides color.alpha
        ) {
            ProvideTextStyle(MCTComposeTheme.typography.buttonLarge) {
                content()
            }
        }
    }
}
