/*
 * Draws an amount after a currency icon taken from a string resource, with both texts
 * bottom-aligned in a Row. The icon is shrunk to three quarters of the style's font size unless
 * largeIcon is set. rmbPaddingHorizontal picks the gap between icon and amount by matching the
 * style against the theme's typography entries.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun RmbText(
    text: String,
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    style: TextStyle = MCTComposeTheme.sonnetTypography.displayLarge,
    largeIcon: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = stringResource(R.string.rmbIcon),
            modifier = Modifier.padding(
                vertical = if (largeIcon) 0.dp else 1.dp
            ),
            color = color,
            style = style,
            fontSize = if (largeIcon) style.fontSize else style.fontSize * 0.75
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = style.rmbPaddingHorizontal()),
            color = color,
            style = style
        )
    }
}

@Composable
fun TextStyle.rmbPaddingHorizontal() = with(MCTComposeTheme.sonnetTypography) {
    // Matching uses TextStyle equality with the theme entries, so a style changed with copy
    // matches none of them and gets 0.dp.
    when (this@rmbPaddingHorizontal) {
        displayLarge -> 6.dp
        displayMedium1 -> 4.dp
        displayMedium2 -> 4.dp
        displaySmall -> 3.dp
        bodyMedium -> 3.dp
        bodyLarge -> 3.dp
        else -> 0.dp
    }
}

@Composable
@Preview
fun RmbTextPreview() {
    RmbText(
        "123.45",
        color = MCTComposeTheme.colors.primary,
        style = MCTComposeTheme.sonnetTypography.displayLarge
    )
}
