/*
 * Renders the receipt-ticket printing settings screen. A Hilt-provided view model supplies one
 * settings group as a state flow. That flow is read through rememberStateWithLifecycle and drawn
 * with the shared settings-group list below a top bar that has a back action.
 */
package com.lorrara.mctmobile.ui.settings.printticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.settings.shop.settingGroupList
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
internal fun PrintTicketsSettingRoute(
    onBack: () -> Unit,
) {
    // hiltViewModel() returns the view model from the nearest ViewModelStoreOwner, so the same
    // instance survives recompositions of this screen.
    val viewModel: PrintTicketViewModel = hiltViewModel()
    // Reading the flow through this delegate means each newly emitted settings group recomposes
    // the list below.
    val printerTicketSettings by
        rememberStateWithLifecycle(stateFlow = viewModel.printerTicketCountSettings)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MCTComposeTheme.colors.background,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CenterTopAppBar(onBack, title = { Text(text = "小票打印") })
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                // settingGroupList expects a list of groups, so the single group is wrapped in a
                // one-element list; the trailing lambda is the per-item click handler.
                settingGroupList(mutableListOf(printerTicketSettings)) {
                    // Items on this screen have no click action
                }
            }
        }
    }
}
