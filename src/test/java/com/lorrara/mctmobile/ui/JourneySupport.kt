package com.lorrara.mctmobile.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.mctmobile.AppGraph.app
import com.lorrara.mctmobile.R
import dagger.internal.Provider

/** Taps the icon described by [desc], once it shows. */
fun AppScreen.tapIcon(desc: Int) {
    compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(text(desc)).fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithContentDescription(text(desc)).performClick()
}

/** Taps the text [text], once it shows. */
fun AppScreen.tap(text: String) {
    waitForText(text)
    compose.onNodeWithText(text).performClick()
}

fun AppScreen.back() = tapIcon(R.string.image_desc_back)

/** From the shop home, the settings page behind the user icon. */
fun AppScreen.openSettings() {
    tapIcon(R.string.image_desc_user_settings)
    waitForText(text(R.string.settings_print_ticket))
}

/** Waits for [condition] on work outside the screen, letting the main thread run meanwhile. */
fun AppScreen.waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean) =
    compose.waitUntil(timeoutMillis) { compose.waitForIdle(); condition() }

/** The app graph's singleton behind the generated component's provider field [name]. */
@Suppress("UNCHECKED_CAST")
fun <T> AppScreen.singleton(name: String): T {
    val component = app.generatedComponent()
    return (component.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(component) as Provider<T>).get()
}

val isSwitch = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)

/** A custom discount slot of the settings page not yet filled. */
val emptySlot = SemanticsMatcher("empty discount slot") { node ->
    node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
        node.config.getOrNull(SemanticsProperties.Text) == null &&
        node.config.getOrNull(SemanticsProperties.ContentDescription) == null
}

/** The custom discount 8.5折, as the settings page and the keypad's discount list show it. */
val AppScreen.discount85 get() = hasText("8.5") and hasText(text(R.string.dynamic_discount, ""))
