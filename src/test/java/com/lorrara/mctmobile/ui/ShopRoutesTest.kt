/*
 * Logs in with the app clock set to 12 * HOUR, picks 一楼中餐自选 from the cashier's shop list, then
 * switches to 二楼面档 through the home's switch-shop icon. The test waits for 三楼咖啡吧 only as a sign
 * that the list has loaded before the first pick.
 */
package com.lorrara.mctmobile.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The first pick of a shop from the cashier's shops leads to its home; the home's menu
 * opens the switch-shop list, and the shop picked there becomes the home's shop.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = POS_SCREEN)
class ShopRoutesTest {
    @get:Rule
    val screen = AppScreen()

    @Test
    fun pickAShopThenSwitchToAnother() {
        AppGraph.setClock(12 * HOUR)
        screen.logIn()
        screen.waitForText("三楼咖啡吧")
        screen.compose.onNodeWithText("一楼中餐自选").performClick()

        screen.waitForText(screen.text(R.string.amount_order))
        screen.compose.onNodeWithText("一楼中餐自选").assertIsDisplayed()
        screen.compose.onNodeWithContentDescription(screen.text(R.string.image_desc_switch_shop)).performClick()

        screen.tap("二楼面档")
        // The switch is done once no node reads the old shop's name. The new name and the amount
        // order entry must then show, so the home stays open under 二楼面档.
        screen.compose.waitUntil(10_000) {
            screen.compose.onAllNodes(androidx.compose.ui.test.hasText("一楼中餐自选")).fetchSemanticsNodes().isEmpty()
        }
        screen.compose.onNodeWithText("二楼面档").assertIsDisplayed()
        screen.compose.onNodeWithText(screen.text(R.string.amount_order)).assertIsDisplayed()
    }
}
