/*
 * Shows an empty-state placeholder: a fixed-size vector illustration stacked above a caption,
 * centred horizontally and packed to the top of whatever space the caller's modifier gives it.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun MCTEmpty(
    modifier: Modifier = Modifier,
    emptyText: String
) {
    // The caller's modifier is applied only to this Column, so size and padding affect the whole
    // block while the image and gap keep their fixed sizes.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services
        // announce only the caption text.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_empty),
            contentDescription = null,
            modifier = Modifier
                .width(116.dp)
                .height(68.5f.dp)
        )
        Spacer(modifier = Modifier.height(14.5f.dp))
        Text(
            text = emptyText,
            color = MCTComposeTheme.colors.onBackgroundHigh,
            style = MCTComposeTheme.typography.titleLarge
        )
    }
}

@Preview
@Composable
fun MCTEmptyPreview() {
    // Only emptyText is passed, so the layout is previewed with the default empty Modifier.
    MCTEmpty(emptyText = "暂无订单")
}
