package com.lorrara.checkout.core.android.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorrara.checkout.core.android.ui.FontWeight as CheckoutFontWeight
import com.lorrara.checkout.core.android.ui.TextStyle

/** "#RRGGBB" or "#AARRGGBB" palette string as a Compose colour. */
fun String.toColor(): Color = Color(android.graphics.Color.parseColor(this))

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/**
 * Text in a checkout typography level. The colour is a palette string, or a Compose colour
 * that takes precedence when given.
 */
@Composable
fun TypographyText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: String? = null,
    composeColor: Color? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = composeColor ?: color?.toColor() ?: Color.Unspecified,
        fontSize = style.textSize.sp,
        fontWeight = if (style.fontWeight == CheckoutFontWeight.Medium) FontWeight.W500 else FontWeight.W400,
    )
}
