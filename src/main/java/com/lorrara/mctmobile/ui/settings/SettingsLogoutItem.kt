/*
 * Draws the logout row of the settings list as a full-width, 56 dp high button in the theme's
 * light interactive style, labelled with the localized settings_logout text in buttonLarge style,
 * whose click calls logout() on the SettingsViewModel passed in.
 */
package com.lorrara.mctmobile.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

class SettingsLogoutItem(
    private val settingsViewModel: SettingsViewModel
) {
    /**
     * Declared as an extension on LazyItemScope, so it can be called only inside an item block of
     * a lazy list, although the receiver itself is not used.
     */
    @Composable
    fun LazyItemScope.LogoutItem() {
        InteractiveAreaButton(
            onClick = { settingsViewModel.logout() },
            status = MCTComposeTheme.interactiveAreas.light,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = MCTComposeTheme.shapes.small
        ) {
            Text(
                text = stringResource(id = R.string.settings_logout),
                style = MCTComposeTheme.typography.buttonLarge
            )
        }
    }
}
