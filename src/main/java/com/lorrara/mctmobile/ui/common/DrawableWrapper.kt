/*
 * Lays out a content slot with up to four optional icons around it, in the manner of compound
 * drawables on a text view. The content is laid out so each side either meets the matching icon or
 * meets the parent. Each icon is pinned to the parent on its outer side and centred along the
 * content on the other axis. When a param's tint is Color.Unspecified, the icon uses the ambient
 * content colour at the ambient content alpha.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun DrawableWrapper(
    modifier: Modifier = Modifier,
    drawableTop: DrawableParam? = null,
    drawableStart: DrawableParam? = null,
    drawableBottom: DrawableParam? = null,
    drawableEnd: DrawableParam? = null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // All five refs are always created, but a ref for an absent icon is never attached to a
        // composable, and the content links to it only when the matching param is non-null.
        val (imgStart, imgTop, imgBottom, imgEnd, contentRef) = createRefs()

        Box(
            modifier = Modifier.constrainAs(contentRef) {
                // Anchor each side to the adjacent icon when present, otherwise to the parent
                top.linkTo( drawableTop?.let { imgTop.bottom } ?: parent.top, margin = drawableTop?.drawablePadding ?: 0.dp)
                bottom.linkTo( drawableBottom?.let { imgBottom.top } ?: parent.bottom, margin = drawableBottom?.drawablePadding ?: 0.dp)
                start.linkTo( drawableStart?.let { imgStart.end } ?: parent.start, margin = drawableStart?.drawablePadding ?: 0.dp)
                end.linkTo( drawableEnd?.let { imgEnd.start } ?: parent.end, margin = drawableEnd?.drawablePadding ?: 0.dp)
            }
        ) {
            content()
        }

        // Because of also, this Icon is composed only when the param is non-null, which keeps
        // imgTop unused otherwise.
        drawableTop?.also { param ->
            Icon(
                painter = painterResource(id = param.resId),
                contentDescription = null,
                modifier = Modifier.constrainAs(imgTop){
                    // Linking both start and end to the content's edges centres the top icon
                    // horizontally over the content.
                    top.linkTo(parent.top)
                    start.linkTo(contentRef.start)
                    end.linkTo(contentRef.end)
                },
                tint = if (param.tint == Color.Unspecified) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else param.tint
            )
        }

        drawableStart?.also { param ->
            Icon(
                painter = painterResource(id = param.resId),
                contentDescription = null,
                modifier = Modifier.constrainAs(imgStart){
                    // Linking top and bottom to the content centres the start icon vertically
                    // beside it.
                    top.linkTo(contentRef.top)
                    bottom.linkTo(contentRef.bottom)
                    start.linkTo(parent.start)
                },
                tint = if (param.tint == Color.Unspecified) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else param.tint
            )

        }

        drawableBottom?.also { param ->
            Icon(
                painter = painterResource(id = param.resId),
                contentDescription = null,
                modifier = Modifier.constrainAs(imgBottom){
                    // This mirrors the top icon, anchored to the parent's bottom instead.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(contentRef.start)
                    end.linkTo(contentRef.end)
                },
                tint = if (param.tint == Color.Unspecified) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else param.tint
            )
        }

        drawableEnd?.also { param ->
            Icon(
                painter = painterResource(id = param.resId),
                contentDescription = null,
                modifier = Modifier.constrainAs(imgEnd){
                    // This mirrors the start icon on the end side.
                    top.linkTo(contentRef.top)
                    bottom.linkTo(contentRef.bottom)
                    end.linkTo(parent.end)
                },
                tint = if (param.tint == Color.Unspecified) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else param.tint
            )
        }
    }
}
