/*
 * Builds the settings screen in Jetpack Compose, along with the reusable row composables for shop,
 * simple, switch and select settings. SettingsRoute gets a Hilt view model, reads its shop list
 * and other-settings group as state, and lays out a scrolling list of shop rows, the settings
 * group, the account line and a logout item. Below the list, the version and device lines each
 * trigger the view model's log upload when tapped. One snackbar host state is shared by the
 * update-message collector and the action bar, whose action installs with the current context. The
 * row composables hold no state of their own; they forward taps and toggles to callbacks passed in
 * or carried on the settings objects.
 */
package com.lorrara.mctmobile.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner

import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.SelectSettings
import com.lorrara.mctmobile.datastore.data.local.SimpleSettings
import com.lorrara.mctmobile.datastore.data.local.SwitchSettings
import com.lorrara.mctmobile.ui.chooseShop.ShopItem
import com.lorrara.mctmobile.ui.common.CenterTopAppBar
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.MCTSnackActionBar
import com.lorrara.mctmobile.ui.common.MCTSwitch
import com.lorrara.mctmobile.ui.common.MixedText
import com.lorrara.mctmobile.ui.settings.shop.settingGroupList
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Top-level settings route; navigation is left to the caller through the three callbacks, and
 * owner defaults to the composition's current lifecycle owner.
 */
@Composable
fun SettingsRoute(
        onBack: () -> Unit,
        onShopClick: (Shop) -> Unit,
        onSettingsClick: (String) -> Unit,
        owner: LifecycleOwner = LocalLifecycleOwner.current,
) {

    val viewModel: SettingsViewModel = hiltViewModel()
    // Remembered so the same host state outlives recompositions; the collector below posts to it
    // and MCTSnackActionBar at the end reads from it.
    val snacKState = remember { SnackbarHostState() }

    // Keyed on the lifecycle owner, so collection restarts only if the owner changes.
    // launchIn(this) ties the collection to this effect, which is cancelled when the route leaves
    // composition. Each update message shows in the action bar below, whose confirm installs.
    LaunchedEffect(key1 = owner) {
        viewModel.showUpdateDialogMessage
            .onEach(SettingsRouteCollector(owner, snacKState, viewModel)::collect)
            .launchIn(this)
    }

    Surface(modifier = Modifier.fillMaxSize(), color = MCTComposeTheme.colors.background) {
        Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CenterTopAppBar(
                    onBack,
                    title = { Text(text = stringResource(id = R.string.settings)) },
            )
            // Both values are read by delegation, so each access in the list below yields the
            // state's current value and a change recomposes the readers.
            val shops by rememberStateWithLifecycle(viewModel.shops)
            val otherSettings by rememberStateWithLifecycle(viewModel.otherSettingsGroup)
            // remember keeps each holder object for the life of this composition, while the .value
            // reads further down happen again on every recomposition.
            val accountName = remember { viewModel.accountName }
            val deviceCode = remember { viewModel.deviceCode }
            val deviceUuid = remember { viewModel.deviceUuid }
            val versionName = remember { viewModel.versionName }

            // weight(1f) lets the list take only the height left over in the column, so the
            // version and device lines underneath stay on screen while the list scrolls.
            LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(16.dp)
            ) {
                // Items are keyed by shop id so rows keep their identity when the list changes;
                // Compose rejects duplicate keys, so two shops with the same id would fail here.
                items(shops.size, { shops[it].id }) { index ->
                    val shop = shops[index]
                    // The shape depends on position: with three shops, index 0 gets smallTop, 1
                    // gets none and 2 gets smallBottom, so the block reads as one rounded card.
                    val shape = settingRoundedCornerShape(index = index, count = shops.size)
                    ShopSettingItem(shop = shop, shape = shape, onShopSelect = onShopClick)
                    // A 2dp gap goes between shop rows but not after the last one, so the 16dp
                    // spacer below sets the full distance to the next section.
                    if (index != shops.lastIndex) {
                        Spacer(modifier = Modifier.height(2.dp))
                    }
                }
                item { Spacer(modifier = Modifier.height(16.dp)) }
                // The single settings group is wrapped in a new list because settingGroupList
                // takes a list of groups.
                settingGroupList(mutableListOf(otherSettings), onSettingsClick)
                item {
                    Text(
                            text = "账号: ${accountName.value}",
                            modifier = Modifier.padding(bottom = 16.dp)
                    )
                }
                item {
                    // LogoutItem runs with a SettingsLogoutItem built around the view model as its
                    // receiver; the wrapper is built again whenever this item recomposes.
                    with(SettingsLogoutItem(viewModel)) { LogoutItem() }
                }
            }
            // orEmpty turns a missing version into an empty argument for the format string, so the
            // line still renders.
            MixedText(
                    stringResource(
                            R.string.settings_version, versionName.value.orEmpty()
                    ),
                    Modifier
                        .padding(top = 30.dp)
                        .clickable { viewModel.uploadLogClick() },
                    MCTComposeTheme.typography.bodyMedium,
                    MCTComposeTheme.sonnetTypography.bodyMedium,
                    MCTComposeTheme.colors.onBackgroundHint
            )
            // Like the version line, the device-code and UUID lines send a tap to uploadLogClick,
            // so any of the three footer lines starts the upload.
            MixedText(
                    stringResource(R.string.settings_device_code_title, deviceCode.value.orEmpty()),
                    Modifier
                        .padding(top = 4.dp)
                        .clickable { viewModel.uploadLogClick() },
                    MCTComposeTheme.typography.bodyMedium,
                    MCTComposeTheme.sonnetTypography.bodyMedium,
                    MCTComposeTheme.colors.onBackgroundHint
            )
            // The extra bottom padding keeps the last footer line clear of the screen's bottom
            // edge.
            MixedText(
                    stringResource(R.string.settings_device_code, deviceUuid.value.orEmpty()),
                    Modifier
                        .padding(top = 4.dp,bottom = 31.dp)
                        .clickable { viewModel.uploadLogClick() },
                    MCTComposeTheme.typography.bodyMedium,
                    MCTComposeTheme.sonnetTypography.bodyMedium,
                    MCTComposeTheme.colors.onBackgroundHint
            )

        }

    }
    // The context is captured during composition, and the confirm lambda passes it to installApk
    // only when the action bar's action fires.
    val context = LocalContext.current
    MCTSnackActionBar(
            snacKState,
            { viewModel.installApk(context) },
            PaddingValues(
                    start = 16.dp,
                    top = 72.dp,
                    end = 16.dp,
            )
    )
}

/**
 * Chooses corner rounding by position in a group: a lone item (count 1) gets small, the first of
 * several gets smallTop, the last of several gets smallBottom, and middle items get none. With
 * count 2, index 0 is smallTop and index 1 is smallBottom. Any other input, such as count 0 or an
 * index past the end, falls through to none.
 */
@Composable
fun settingRoundedCornerShape(index: Int, count: Int): RoundedCornerShape =
        when {
            index == 0 && count == 1 -> MCTComposeTheme.shapes.small
            index == 0 && count > 1 -> MCTComposeTheme.shapes.smallTop
            index == count - 1 && count > 1 -> MCTComposeTheme.shapes.smallBottom
            else -> {
                MCTComposeTheme.shapes.none
            }
        }

/**
 * The whole 56dp row is one button, and any tap on it reports this shop to onShopSelect. ShopItem
 * takes the remaining width, which pushes the disclosure icon to the end.
 */
@Composable
fun ShopSettingItem(
        shop: Shop,
        shape: Shape,
        onShopSelect: (Shop) -> Unit,
) {
    InteractiveAreaButton(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            status = MCTComposeTheme.interactiveAreas.light,
            onClick = { onShopSelect(shop) },
            shape = shape,
            contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
        ) {
            ShopItem(
                    shop = shop,
                    modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    alignment = Alignment.CenterStart
            )
            Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_disclosure_indicator),
                    contentDescription = stringResource(R.string.image_desc_go_shop_settings)
            )
        }
    }
}

/**
 * A 56dp tappable row that hands its SimpleSettings back to onSettingSelect; the title's weight
 * pushes the optional description and the disclosure icon to the end.
 */
@Composable
fun SimpleSettingsItem(
        simpleSettings: SimpleSettings,
        shape: Shape,
        onSettingSelect: (SimpleSettings) -> Unit
) {
    InteractiveAreaButton(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            status = MCTComposeTheme.interactiveAreas.light,
            onClick = { onSettingSelect(simpleSettings) },
            shape = shape,
            contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                    text = simpleSettings.title,
                    color = MCTComposeTheme.colors.onSurfaceMedium,
                    style = MCTComposeTheme.typography.titleMedium,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
            )
            // An empty description adds no text and no 8dp padding, so the icon sits right after
            // the title's space.
            if (simpleSettings.desc.isNotEmpty()) {
                Text(
                        text = simpleSettings.desc,
                        color = MCTComposeTheme.colors.onBackgroundHint,
                        style = MCTComposeTheme.typography.bodyLarge,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(8.dp)
                )
            }

            // This icon reuses the shop-settings content description string.
            Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_disclosure_indicator),
                    contentDescription = stringResource(R.string.image_desc_go_shop_settings)
            )
        }
    }
}

/**
 * Preview with an empty description, so only the title and icon appear.
 */
@Preview
@Composable
fun PreviewSimpleSettingsItem() {
    Column(
            modifier =
                    Modifier.fillMaxSize()
                            .background(MCTComposeTheme.colors.background)
                            .padding(16.dp),
            horizontalAlignment = Alignment.Start
    ) {
        SimpleSettingsItem(SimpleSettings(title = "设置", desc = ""), MCTComposeTheme.shapes.small) {}
    }
}

/**
 * Unlike the other rows, this row is not a button: only the switch takes input, and the background
 * with its shape is painted directly from the light interactive area's enabled colour.
 */
@Composable
fun SwitchSettingsItem(switchSettings: SwitchSettings, shape: Shape) {
    Row(
            modifier =
                    Modifier.fillMaxWidth()
                            .height(56.dp)
                            .background(
                                    color = MCTComposeTheme.interactiveAreas.light.enabledColor,
                                    shape = shape
                            )
                            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The title dims to the hint colour when the switch is off.
        Text(
                text = switchSettings.title,
                color =
                        if (switchSettings.open) MCTComposeTheme.colors.onSurfaceMedium
                        else MCTComposeTheme.colors.onSurfacedHint,
                style = MCTComposeTheme.typography.titleMedium,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth().weight(1f)
        )
        // The checked state comes straight from open, toggles go to the settings object's own
        // callback, and enabled controls whether the switch accepts input.
        MCTSwitch(
                checked = switchSettings.open,
                onCheckedChange = { switchSettings.onSwitchChanged(it) },
                enabled = switchSettings.enabled
        )
    }
}

@Preview
@Composable
fun PreviewSwitchSettingItem() {
    Column(
            modifier =
                    Modifier.fillMaxSize()
                            .background(MCTComposeTheme.colors.background)
                            .padding(16.dp),
            horizontalAlignment = Alignment.Start
    ) {
        SwitchSettingsItem(SwitchSettings(title = "消费折扣", open = true), MCTComposeTheme.shapes.small)
    }
}

/**
 * A tap asks for the opposite of the current selection: with selected = true, the row calls
 * onSelectChanged(false). The check icon is drawn only while selected is true, so an unselected
 * row shows just its title.
 */
@Composable
fun SelectSettingsItem(
        selectSettings: SelectSettings,
        shape: Shape
) {
    InteractiveAreaButton(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            status = MCTComposeTheme.interactiveAreas.light,
            onClick = { selectSettings.onSelectChanged(!selectSettings.selected) },
            shape = shape,
            contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                    text = selectSettings.title,
                    color = MCTComposeTheme.colors.onSurfaceMedium,
                    style = MCTComposeTheme.typography.titleMedium,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
            )
            if (selectSettings.selected) {
                Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_select),
                        contentDescription = stringResource(R.string.image_desc_settings_select),
                        tint = MCTComposeTheme.colors.primary
                )
            }
        }
    }
}

/**
 * Preview in the selected state, so the tinted check icon is visible.
 */
@Preview
@Composable
fun PreviewSelectSettingsItem() {
    Column(
            modifier =
                    Modifier.fillMaxSize()
                            .background(MCTComposeTheme.colors.background)
                            .padding(16.dp),
            horizontalAlignment = Alignment.Start
    ) {
        SelectSettingsItem(SelectSettings(title = "不打印", selected = true), MCTComposeTheme.shapes.small)
    }
}
