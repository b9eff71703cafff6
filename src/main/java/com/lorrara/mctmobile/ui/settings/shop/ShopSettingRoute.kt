/*
 * Builds the shop settings screen from a view model. The route composable fetches the current shop
 * and the settings groups once, then hands them to a stateless screen that lays out a top bar and
 * a scrolling list. The list extension turns each group into an optional sticky header, followed
 * by its rows. Rows render by the concrete setting type, and dividers separate them. Simple rows
 * either report a route string to the caller or run their own click action.
 */
package com.lorrara.mctmobile.ui.settings.shop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.SelectSettings
import com.lorrara.mctmobile.datastore.data.local.SettingsGroup
import com.lorrara.mctmobile.datastore.data.local.SimpleSettings
import com.lorrara.mctmobile.datastore.data.local.SwitchSettings
import com.lorrara.mctmobile.ui.chooseShop.ShopItem
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.settings.SelectSettingsItem
import com.lorrara.mctmobile.ui.settings.SimpleSettingsItem
import com.lorrara.mctmobile.ui.settings.SwitchSettingsItem
import com.lorrara.mctmobile.ui.settings.settingRoundedCornerShape
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun ShopSettingRoute(onBack: () -> Unit, onSettingsClick: (String) -> Unit) {
    // The view model is scoped by Hilt to the current navigation entry, so returning to this
    // screen reuses the same instance and its data.
    val viewModel: ShopSettingsViewModel = hiltViewModel()
    // remember has no keys, so the holder is fetched only on first composition; each recomposition
    // then reads its current value.
    val shop = remember {
        viewModel.getShop()
    }
    val settingItems = remember {
        viewModel.getSettingItems()
    }
    // toMutableList copies the groups on every recomposition, so the screen never receives the
    // view model's own list.
    ShopSettingScreen(onBack, shop.value, onSettingsClick, settingItems.value.toMutableList())
}

@Composable
fun ShopSettingScreen(
    onBack: () -> Unit,
    shop: Shop,
    onSettingsClick: (route: String) -> Unit,
    settingsGroupList: MutableList<SettingsGroup>,
) {
    Surface(
        Modifier.fillMaxSize(),
        color = MCTComposeTheme.colors.background,
    ) {
        Column(Modifier.fillMaxSize()) {
            CenterTopAppBar(
                onBack,
                title = {
                    ShopItem(
                        shop = shop,
                        horizontalArrangement = Arrangement.Center,
                        alignment = Alignment.Center,
                    )
                }
            )
            // The 16dp padding insets the whole list, headers included, from the screen edges.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                settingGroupList(
                    settingsGroupList,
                    onSettingsClick,
                )
            }
        }
    }
}

/**
 * stickyHeader is an experimental foundation API, hence the opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.settingGroupList(
    settingsGroupList: MutableList<SettingsGroup>,
    onSettingsClick: (route: String) -> Unit
) {
    settingsGroupList.forEach { settingGroup ->
        if (settingGroup.groupName.takeIf { it.isNotEmpty() } != null) {
            // The group name doubles as the header key, sharing the key space with item titles in
            // the same LazyColumn.
            stickyHeader(settingGroup.groupName) {
                Text(
                    text = settingGroup.groupName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, bottom = 8.dp),
                    color = MCTComposeTheme.colors.onBackgroundHint,
                    textAlign = TextAlign.Start,
                    style = MCTComposeTheme.typography.titleSmall,
                )
            }
        }

        // Items are keyed by their title
        items(settingGroup.items.size,
            key = {
                settingGroup.items[it].title
            }) {
            // The shape depends on the row's index and the group size. For example, index 0 of 3
            // and index 2 of 3 may be shaped differently from index 1.
            val roundedCornerShape = settingRoundedCornerShape(it, settingGroup.items.size)
            // The when has no else branch, so an item of any other type draws no row, though its
            // divider may still appear.
            when (val item = settingGroup.items[it]) {
                is SimpleSettings -> {
                    // Inside this lambda, it is the clicked SimpleSettings rather than the row
                    // index.
                    SimpleSettingsItem(item, roundedCornerShape) {
                        val route = it.route
                        // A non-null route goes to the caller for navigation. Otherwise the item
                        // handles the click itself.
                        if (route != null) {
                            onSettingsClick(route)
                        } else {
                            it.onClick()
                        }
                    }
                }
                is SwitchSettings -> {
                    SwitchSettingsItem(item, roundedCornerShape)
                }
                is SelectSettings -> {
                    SelectSettingsItem(item, roundedCornerShape)
                }
            }
            // There is a divider between rows but none after the last. A group of 3 gets dividers
            // after indices 0 and 1, and a one-item group gets none.
            if (it != settingGroup.items.size - 1) {
                TabRowDefaults.Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MCTComposeTheme.interactiveAreas.light.enabledColor)
                        .padding(horizontal = 16.dp),
                    thickness = 0.5.dp,
                    color = MCTComposeTheme.colors.divider
                )
            }
        }
    }
}
