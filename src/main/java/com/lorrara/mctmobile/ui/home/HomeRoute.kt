/*
 * Picks what the home screen shows from the shop state held by HomeViewModel. If shops are loaded
 * but none is chosen, it shows the shop chooser. Once a current shop exists, it shows the shop
 * home with the three navigation callbacks.
 */
package com.lorrara.mctmobile.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrara.mctmobile.MCTNavGraph
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.ui.chooseShop.InitShopRoute
import com.lorrara.mctmobile.ui.common.MCTScreen
import com.lorrara.mctmobile.ui.shop.home.ShopHome

@Composable
fun SessionRoute() {
    MCTNavGraph()
}

@Composable
fun HomeRoute(
    openSwitchSop: () -> Unit,
    onStartOrder: () -> Unit,
    goSettings: () -> Unit,
) {
    val model = hiltViewModel<HomeViewModel>()
    val homeViewState by rememberStateWithLifecycle(model.homeViewState)

    MCTScreen(model) {
        // When shops is empty and no shop is chosen, neither branch runs and nothing is drawn
        // inside MCTScreen.
        if (homeViewState.currentOrderShop == null && homeViewState.shops.isNotEmpty()) {
            InitShopRoute()
        }
        if (homeViewState.currentOrderShop != null) {
            ShopHome(openSwitchSop, onStartOrder, goSettings)
        }
    }
}
