// Stand-in for com.github.skydoves:landscapist-glide 1.x (not served by Maven Central): only the
// GlideImage call form the app uses (imageModel, modifier, alignment, contentScale, loading,
// failure). Loading and decoding are handed on to coil-compose.
package com.skydoves.landscapist.glide

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

@Composable
fun GlideImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    loading: @Composable (BoxScope.() -> Unit)? = null,
    failure: @Composable (BoxScope.() -> Unit)? = null,
) {
    SubcomposeAsyncImage(
        model = imageModel,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = loading?.let { slot -> { slot() } },
        error = failure?.let { slot -> { slot() } },
        alignment = alignment,
        contentScale = contentScale,
    )
}
