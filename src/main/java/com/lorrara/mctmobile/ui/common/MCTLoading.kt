/*
 * Shows a full-screen overlay only while loading. A mask with an empty click handler consumes
 * taps, and in its centre a surface card holds a spinner and an optional message. When isLoading
 * is false nothing is composed, so the overlay takes no space and blocks no input.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * While [isLoading], covers the screen with the mask, which swallows taps, and shows a spinner with
 * [message] under it when there is one. Draws nothing otherwise.
 */
@Composable
fun MCTLoading(
    isLoading: Boolean,
    message: String? = null
) {
    // Returning before anything is composed leaves no mask behind, so input reaches the screen
    // again once loading ends.
    if (!isLoading) return
    // The no-op clickable consumes taps so that content beneath the mask receives none. With
    // indication null, taps leave no ripple on the mask.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MCTComposeTheme.colors.backgroundMask)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // The card sizes to its content, with 24 dp of padding and 12 dp between the spinner and
        // the message.
        Column(
            modifier = Modifier
                .background(MCTComposeTheme.colors.surface, MCTComposeTheme.shapes.medium)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = MCTComposeTheme.colors.primary
            )
            // A null message leaves only the spinner. An empty string still adds a Text, along
            // with the 12 dp gap above it.
            message?.let {
                Text(
                    text = it,
                    color = MCTComposeTheme.colors.onSurfaceMedium,
                    style = MCTComposeTheme.typography.bodyMedium
                )
            }
        }
    }
}
