/*
 * Drives the login screen from the app's start. The button stays disabled until both fields are
 * filled. A wrong password shows the server's error and leaves the login button in place, and the
 * right one opens the shop picker listing two shops.
 */
package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.lorrara.mctmobile.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * MainActivity's first screen takes account and password, its button waiting for both; a
 * refused login shows the server's error and stays; the right password swaps in the session, whose
 * first screen picks the shop.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class LoginRouteTest {
    @get:Rule
    val screen = AppScreen()

    @Test
    fun logsInWithTheRightPasswordOnly() {
        val login = screen.text(R.string.login)
        screen.waitForText(login, 60_000)
        // The password node is captured once and reused for typing, clearing and retyping.
        val password = screen.compose.onNodeWithText(screen.text(R.string.password))
        screen.compose.onNodeWithText(screen.text(R.string.username)).performTextInput("zhangwei")
        // With only the account typed, the button must still be disabled.
        screen.button(login).assertIsNotEnabled()
        password.performTextInput("654321")
        screen.button(login).assertIsEnabled().performClick()
        screen.waitForText("用户名或密码错误")
        screen.button(login).assertIsDisplayed()

        // Cleared first, because typing appends to the field and would otherwise give
        // "654321123456".
        password.performTextClearance()
        password.performTextInput("123456")
        screen.button(login).performClick()
        screen.waitForText("一楼中餐自选")
        screen.compose.onNodeWithText("选择点餐门店").assertIsDisplayed()
        screen.compose.onNodeWithText("二楼面档").assertIsDisplayed()
    }
}
