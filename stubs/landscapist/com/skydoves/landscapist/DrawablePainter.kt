// Stand-in for com.github.skydoves:landscapist (not served by Maven Central): only
// rememberDrawablePainter, handed on to accompanist-drawablepainter.
package com.skydoves.landscapist

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter =
    com.google.accompanist.drawablepainter.rememberDrawablePainter(drawable)
