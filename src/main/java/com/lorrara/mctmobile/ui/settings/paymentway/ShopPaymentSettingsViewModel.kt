/*
 * Builds one settings group with two payment switches for the shop whose id comes from the saved
 * state, and turns every switch change into a warning message when the shop may not change its
 * payment ways. The shop's payment values and its modify flag are fetched once during
 * construction, and the initial switch states come from that list.
 */
package com.lorrara.mctmobile.ui.settings.paymentway

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.network.errorUiMessage
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.api.PaymentType
import com.lorrara.mctmobile.datastore.data.local.SettingsGroup
import com.lorrara.mctmobile.datastore.data.local.SwitchSettings
import com.lorrara.mctmobile.datastore.interactor.GetShopCanModifyPaymentWayById
import com.lorrara.mctmobile.datastore.interactor.GetShopPaymentWaysById
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShopPaymentSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getShopPaymentWaysById: GetShopPaymentWaysById,
    getShopCanModifyPaymentWayById: GetShopCanModifyPaymentWayById,
    private val stringResourcesHelper: StringResourcesHelper,
) : MCTViewModel() {
    /**
     * Throws during construction if the saved state has no "shopId" entry or holds null for it.
     */
    private val shopId: Long = savedStateHandle.get<Long>("shopId")!!
    /**
     * A null result becomes an empty list, so both switches then start off.
     */
    private val paymentList: List<Int> = getShopPaymentWaysById(
        GetShopPaymentWaysById.Params(
            shopId
        )
    ) ?: emptyList()
    /**
     * A null result counts as not modifiable, so every switch change then emits the warning.
     */
    private val canModifyPayment : Boolean = getShopCanModifyPaymentWayById(
        GetShopCanModifyPaymentWayById.Params(
            shopId
        )
    ) ?: false

    /**
     * This must stay below paymentList and canModifyPayment, because properties initialize in
     * order and generateSettingItems reads both.
     */
    val settingItems: MutableState<List<SettingsGroup>> = mutableStateOf(generateSettingItems())

    private fun generateSettingItems(): List<SettingsGroup> {
        val groupList = mutableListOf<SettingsGroup>()
        val group = SettingsGroup(
            "",
            items = listOf(
                SwitchSettings(
                    title = "支付宝支付",
                    open = paymentList.contains(PaymentType.ALIPAY.value),
                    enabled = true,
                ).apply {
                    // This lambda reads onPaymentSwitchChanged only when it runs, which is after
                    // construction, even though that property is declared further down.
                    onSwitchChanged = {
                        onPaymentSwitchChanged(PaymentType.ALIPAY, it)
                    }
                },
                SwitchSettings(
                    title = "微信支付",
                    open = paymentList.contains(PaymentType.WECHAT.value),
                    enabled = true,
                ).apply {
                    onSwitchChanged = {
                        onPaymentSwitchChanged(PaymentType.WECHAT, it)
                    }
                }
            )
        )
        groupList.add(group)

        return groupList
    }

    // Payment ways are read-only here; if the shop can't modify them, tell the user
    private val onPaymentSwitchChanged: (type: PaymentType, isSelected: Boolean) -> Unit = { _, isSelected ->
        if (!canModifyPayment){
            viewModelScope.launch {
                val uiMessage = errorUiMessage(
                    message = stringResourcesHelper.getString(R.string.settings_payment_way_cant_modify_tips)
                )
                uiMessageManager.emitMessage(uiMessage)
            }
        }
    }
}
