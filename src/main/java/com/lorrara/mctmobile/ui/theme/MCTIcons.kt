package com.lorrara.mctmobile.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.lorrara.mctmobile.R

/**
 * The app's icons as image vectors, read from their vector drawables.
 */
object MCTIcons {
    val Bill: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.ic_bill)
}
