/*
 * Draws the app's two snackbar styles as custom content for a Material SnackbarHost, reading
 * whatever the caller posts to a SnackbarHostState it owns. The caller shows a message by calling
 * showSnackbar on that state, which suspends until the snackbar times out or dismiss() is called.
 * MCTSnackBar is a passive message card pinned to the top of an enclosing Box. MCTSnackActionBar
 * covers the host area and adds cancel and confirm choices. Both cards share one layout: a 3dp
 * primary-colored bar, then the message text.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * The BoxScope receiver is needed because Modifier.align is only available inside a Box, so this
 * must be called from a Box's content, where it pins the host to the top center.
 */
@Composable
fun BoxScope.MCTSnackBar(
    snackbarHostState: SnackbarHostState,
) {
    // The host renders only the current snackbar, and its content lambda receives that
    // SnackbarData as it; any actionLabel is ignored here.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.align(Alignment.TopCenter)
    ) {
        // With contentColor Unspecified the card passes no content color to its children, so the
        // Text below relies on its own explicit color.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = MCTComposeTheme.shapes.smallTop,
            backgroundColor = MCTComposeTheme.colors.background,
            contentColor = Color.Unspecified,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The thin divider acts as the colored accent strip along the card's top edge.
                Divider(
                    modifier = Modifier
                        .height(3.dp),
                    color = MCTComposeTheme.colors.primary
                )
                Spacer(Modifier.height(15.dp))
                Text(
                    text = it.message,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MCTComposeTheme.colors.onSurfaceMedium,
                    style = MCTComposeTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Unlike MCTSnackBar this has no BoxScope receiver; the host fills whatever space the caller gives
 * it. The values padding only insets the card, because it is applied after clickable, so the
 * padded margin still dismisses on tap.
 */
@Composable
fun MCTSnackActionBar(
    snackbarHostState: SnackbarHostState,
    onConfirmClick: () -> Unit,
    values: PaddingValues = PaddingValues(0.dp)
) {
    // The lambda receives the current SnackbarData as snackBar; while no snackbar is showing,
    // nothing here is drawn and nothing blocks taps.
    SnackbarHost(snackbarHostState) { snackBar ->
        // Tapping anywhere outside the card dismisses the snackbar
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // dismiss() makes the pending showSnackbar return Dismissed, the same result
                    // the cancel button produces, so the caller cannot tell an outside tap from
                    // cancel.
                    snackBar.dismiss()
                }
                .padding(values),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = MCTComposeTheme.shapes.smallBottom,
                backgroundColor = MCTComposeTheme.colors.backgroundMask
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(
                        modifier = Modifier
                            .height(3.dp),
                        color = MCTComposeTheme.colors.primary
                    )
                    Spacer(Modifier.height(15.dp))
                    Text(
                        text = snackBar.message,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MCTComposeTheme.colors.onSurfaceMedium,
                        style = MCTComposeTheme.typography.bodyLarge
                    )
                    Spacer(Modifier.height(4.dp))
                    // Arrangement.End right-aligns the two buttons, with cancel on the left and
                    // confirm on the right.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel only dismisses and calls no callback.
                        Text(
                            text = stringResource(id = R.string.cancel),
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 6.dp)
                                .clickable {
                                    snackBar.dismiss()
                                },
                            color = MCTComposeTheme.colors.alert,
                            style = MCTComposeTheme.typography.buttonLarge
                        )
                        Spacer(Modifier.width(12.dp))
                        Text(
                            text = stringResource(id = R.string.confirm),
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 6.dp)
                                .clickable {
                                    // Dismissing first closes the prompt before the callback runs.
                                    // showSnackbar still reports Dismissed rather than
                                    // ActionPerformed, so a confirmation reaches the caller only
                                    // through onConfirmClick.
                                    snackBar.dismiss()
                                    onConfirmClick()
                                },
                            color = MCTComposeTheme.colors.primary,
                            style = MCTComposeTheme.typography.buttonLarge
                        )
                    }
                }
            }
        }
    }
}
