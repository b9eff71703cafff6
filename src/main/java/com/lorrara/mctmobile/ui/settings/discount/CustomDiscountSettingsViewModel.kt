/*
 * Loads one shop's custom discount settings once, at construction, and exposes them as Compose
 * state for a switch, a list of discounts and the discount being edited. The shop id comes from
 * saved state, and every save sends the whole settings object back under that id. Editing goes
 * through the inherited inputText: selectItem fills it from the chosen discount, and
 * confirmCustomDiscount parses it back into that item and saves. Toggling the switch reaches
 * switchCustomDiscount through the callback attached in generateSwitchSettings, which updates the
 * flag, rebuilds the switch state and saves.
 */
package com.lorrara.mctmobile.ui.settings.discount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.android.cafeteria.utils.NumberBoardUtils
import com.lorrara.android.cafeteria.utils.extension.text.asDiscount
import com.lorrara.android.cafeteria.utils.extension.text.asDiscountText
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.data.local.SwitchSettings
import com.lorrara.mctmobile.datastore.interactor.GetShopCustomDiscountSettings
import com.lorrara.mctmobile.datastore.interactor.SetShopCustomDiscountSettings
import com.lorrara.mctmobile.ui.common.InputBoardViewModel
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class CustomDiscountSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    numberBoardUtils: NumberBoardUtils,
    getCustomDiscountSettings: GetShopCustomDiscountSettings,
    private val setCustomDiscountSettings: SetShopCustomDiscountSettings,
    private val mcLogger: MCLogger,
    private val stringResourcesHelper: StringResourcesHelper
) : InputBoardViewModel(numberBoardUtils, stringResourcesHelper, mcLogger) {

    /**
     * The "shopId" entry may hold any Number and is narrowed to Long, and a missing entry throws
     * here, so the screen must be opened with it.
     */
    private val shopId = savedStateHandle.get<Number>("shopId")!!.toLong()
    /**
     * A null result from the getter falls back to default settings, so the screen still opens and
     * the first save stores them.
     */
    private var customDiscountSettings: CustomDiscountSettings =
        getCustomDiscountSettings.invoke(GetShopCustomDiscountSettings.Params(shopId)) ?: CustomDiscountSettings()

    val switchSettings = mutableStateOf(generateSwitchSettings(customDiscountSettings))

    /**
     * This holds the same list object that customDiscountSettings carries, so changing an item's
     * discount in place also changes what the next save writes.
     */
    val customDiscounts: MutableState<List<CustomDiscount>> = mutableStateOf(customDiscountSettings.settingsDiscountList)

    /**
     * Null means no discount is being edited, and selectItem sets it before confirmCustomDiscount
     * reads it.
     */
    val editItem: MutableState<CustomDiscount?> = mutableStateOf(null)

    fun selectItem(item: CustomDiscount) {
        inputText.value = item.discount.asDiscountText("0")
        editItem.value = item
    }

    fun confirmCustomDiscount() {
        // With nothing selected, the safe call skips the assignment, but the settings are still
        // saved below.
        editItem.value?.discount = inputText.value.asDiscount()
        editItem.value = null
        saveCustomDiscountSettings()
    }

    /**
     * Only the onSwitchChanged callback from generateSwitchSettings calls this.
     */
    private fun switchCustomDiscount(isOn: Boolean) {
        customDiscountSettings.isOn = isOn
        switchSettings.value = generateSwitchSettings(customDiscountSettings)
        saveCustomDiscountSettings()
    }

    /**
     * Each call starts its own coroutine in viewModelScope, and collectStatus reports the outcome
     * of the write to mcLogger.
     */
    private fun saveCustomDiscountSettings() {
        viewModelScope.launch {
            setCustomDiscountSettings.invoke(
                SetShopCustomDiscountSettings.Params(shopId, customDiscountSettings)
            ).collectStatus(logger = mcLogger)
        }
    }

    private fun generateSwitchSettings(customDiscountSettings: CustomDiscountSettings): SwitchSettings {
        return SwitchSettings(
            "消费折扣",
            customDiscountSettings.isOn
        ).apply {
            // A fresh SwitchSettings is built on each change, so the callback has to be attached
            // again every time, or later toggles would do nothing.
            onSwitchChanged = { newValue ->
                switchCustomDiscount(newValue)
            }
        }
    }
}
