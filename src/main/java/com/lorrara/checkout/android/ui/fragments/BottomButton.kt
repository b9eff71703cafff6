/*
 * A full-width action button with 8 dp rounded corners, filled by default with the palette's
 * themeTint and white text. Its colours come from the caller, so one pair of parameters drives
 * both the enabled and disabled looks.
 */
package com.lorrara.checkout.android.ui.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.ui.compose.toColor

/** The page's main action, across the bottom. */
@Composable
fun BottomButton(
    enabled: Boolean,
    text: String,
    backgroundColor: Color = GlobalConfig.palette.themeTint.toColor(),
    contentColor: Color = Color.White,
    onClick: () -> Unit,
) {
    // When disabled, the container is the same colour at 40% alpha and the content at 60%, so a
    // custom colour stays recognisable when off. Padding comes before the size modifiers, so the
    // 52 dp height belongs to the button itself and the 16 dp margin sits around it.
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            disabledContainerColor = backgroundColor.copy(alpha = 0.4f),
            disabledContentColor = contentColor.copy(alpha = 0.6f),
        ),
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(52.dp)
    ) {
        // 17 sp at weight W500, the same weight TypographyText gives a Medium style.
        Text(text = text, fontSize = 17.sp, fontWeight = FontWeight.W500)
    }
}
