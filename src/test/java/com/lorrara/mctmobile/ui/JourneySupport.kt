package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.mctmobile.R

/** Taps the icon described by [desc]. */
fun AppScreen.tapIcon(desc: Int) = compose.onNodeWithContentDescription(text(desc)).performClick()

fun AppScreen.tap(text: String) = compose.onNodeWithText(text).performClick()

fun AppScreen.back() = tapIcon(R.string.image_desc_back)

/** From the shop home, the settings page behind the user icon. */
fun AppScreen.openSettings() {
    tapIcon(R.string.image_desc_user_settings)
    waitForText(text(R.string.settings_print_ticket))
}
