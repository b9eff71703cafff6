package com.lorrara.mctmobile.ui.common

import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.android.cafeteria.utils.NumberBoardUtils
import com.lorrara.android.cafeteria.utils.extension.text.asPrice
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.interactor.ConfirmFixAmount
import com.lorrara.mctmobile.datastore.interactor.GetCurrentOrderShop
import com.lorrara.mctmobile.datastore.observers.ObserveFixAmount
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fixed-amount keypad: the amount typed here becomes the shop's fixed amount for the current
 * plan, which every following order of this mode charges.
 */
class FixAmountOrderViewModel @Inject constructor(
    numberBoardUtils: NumberBoardUtils,
    private val getCurrentOrderShop: GetCurrentOrderShop,
    observeFixAmount: ObserveFixAmount,
    private val confirmFixAmount: ConfirmFixAmount,
    stringResourcesHelper: StringResourcesHelper,
    private val mcLogger: MCLogger
) : InputBoardViewModel(
    numberBoardUtils,
    stringResourcesHelper,
    mcLogger
) {

    init {
        // The keypad starts from the amount in force (yuan, no trailing zeros), or "0" when none.
        val fixAmount = observeFixAmount().value
        if (fixAmount > 0) {
            inputText.value = BigDecimal.valueOf(fixAmount, 2).stripTrailingZeros().toPlainString()
        }
    }

    fun currentOrderShop(): Shop = getCurrentOrderShop(Unit)

    /**
     * Main-immediate dispatch: the amount is stored before the caller goes on to payment.
     */
    fun confirmFixAmount() {
        viewModelScope.launch {
            confirmFixAmount(ConfirmFixAmount.Params(inputText.value.asPrice())).collectStatus(
                counter = observableLoadingCounter,
                logger = mcLogger,
                uiMessageManager = uiMessageManager
            )
        }
    }
}
