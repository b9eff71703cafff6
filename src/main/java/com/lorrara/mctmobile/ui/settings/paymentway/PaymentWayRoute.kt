/*
 * Shows the shop's payment-way settings as a list of setting groups under a titled top bar with a
 * back action. PaymentWayRoute gets ShopPaymentSettingsViewModel from Hilt and passes
 * PaymentWayScreen a copied list of its settingItems together with the model. PaymentWayScreen
 * wraps everything in MCTScreen, so the model it receives is handed on to that common screen
 * wrapper.
 */
package com.lorrara.mctmobile.ui.settings.paymentway

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrara.mctmobile.datastore.data.local.SettingsGroup
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.MCTScreen
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.settings.shop.settingGroupList

@Composable
fun PaymentWayRoute(
    onBack: () -> Unit
) {
    val shopPaymentSettingsViewModel: ShopPaymentSettingsViewModel = hiltViewModel()
    val settingItems = shopPaymentSettingsViewModel.settingItems
    // Reading .value during composition makes this route recompose when settingItems changes, and
    // each recomposition passes a new mutable copy of the groups.
    PaymentWayScreen(
        onBack,
        remember { settingItems }.value.toMutableList(),
        shopPaymentSettingsViewModel
    )
}

/**
 * mctViewModel is optional, so the screen can be drawn from a plain list of groups with a null
 * model.
 */
@Composable
fun PaymentWayScreen(
    onBack: () -> Unit,
    settingsGroupList: List<SettingsGroup>,
    mctViewModel: MCTViewModel? = null
) {
    MCTScreen(model = mctViewModel){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CenterTopAppBar(
                onBack,
                title = { Text("支付方式") }
            )
            // The list takes all the space left below the app bar and insets its rows by 16 dp on
            // every side.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
            ) {
                // The empty trailing lambda means item clicks do nothing on this screen.
                settingGroupList(settingsGroupList.toMutableList()){}
            }
        }
    }
}
