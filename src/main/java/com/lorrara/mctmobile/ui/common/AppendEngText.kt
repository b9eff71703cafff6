/*
 * Places optional leading and trailing text around caller-supplied content in one vertically
 * centered, start-aligned row, and adds a preview that shows only leading text. Both texts share
 * the same color and style, and a null text is simply left out.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun AppendEngText(
    modifier: Modifier = Modifier,
    text: String? = null,
    appendText: String? = null,
    spacing: Dp = 0.dp,
    appendTextStyle: TextStyle,
    color: Color,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        text?.let {
            // End padding puts the spacing gap between the leading text and the content; with the
            // default 0.dp the text touches the content.
            Text(text = it, modifier = Modifier.padding(end = spacing), color = color, style = appendTextStyle)
        }
        // The content is always composed, even when both texts are null.
        content()
        appendText?.let {
            // Start padding mirrors the leading text, so the same spacing separates the content
            // from the trailing text.
            Text(text = it, modifier = Modifier.padding(start = spacing), color = color, style = appendTextStyle)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAppendEngText() {
    // With empty content, no trailing text and zero spacing, the preview renders the leading text
    // on its own.
    AppendEngText(
        text = "POS点餐",
        appendTextStyle = MCTComposeTheme.sonnetTypography.bodyMedium,
        color = MCTComposeTheme.colors.onBackgroundHigh
    ) {

    }
}
