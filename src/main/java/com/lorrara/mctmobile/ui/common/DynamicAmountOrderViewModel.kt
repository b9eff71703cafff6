/*
 * Drives a number board for a dish whose amount is typed in, plus cart edits for the current
 * order. Typed digits and deletions go through the inherited input handling, and its callbacks
 * send the current input text to UpdateDynamicAmountDish in a coroutine on viewModelScope.
 * Confirming calls ConfirmDynamicAmountDish and then resets the input to "0". Cart info and custom
 * discount settings are taken once from their observers at construction, and each cart action
 * launches one interactor call and collects it.
 */
package com.lorrara.mctmobile.ui.common

import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.utils.NumberBoardUtils
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.interactor.ConfirmDynamicAmountDish
import com.lorrara.mctmobile.datastore.interactor.DecreaseOrderDish
import com.lorrara.mctmobile.datastore.interactor.GetCurrentOrderShop
import com.lorrara.mctmobile.datastore.interactor.IncreaseOrderDish
import com.lorrara.mctmobile.datastore.interactor.SelectCustomDiscount
import com.lorrara.mctmobile.datastore.interactor.UpdateDynamicAmountDish
import com.lorrara.mctmobile.datastore.observers.ObserveCartInfo
import com.lorrara.mctmobile.datastore.observers.ObserveCustomDiscountSettings
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

class DynamicAmountOrderViewModel @Inject constructor(
    numberBoardUtils: NumberBoardUtils,
    observeCartInfo: ObserveCartInfo,
    observeCustomDiscountSettings: ObserveCustomDiscountSettings,
    private val getCurrentOrderShop: GetCurrentOrderShop,
    private val updateDynamicAmountDish: UpdateDynamicAmountDish,
    private val confirmDynamicAmountDish: ConfirmDynamicAmountDish,
    private val increaseOrderDish: IncreaseOrderDish,
    private val decreaseOrderDish: DecreaseOrderDish,
    private val selectCustomDiscount: SelectCustomDiscount,
    stringResourcesHelper: StringResourcesHelper,
    private val mcLogger: MCLogger
) : InputBoardViewModel(
    numberBoardUtils,
    stringResourcesHelper,
    mcLogger
) {
    /**
     * Both values are obtained once, when the view model is built, and kept for its whole
     * lifetime.
     */
    val cartInfo = observeCartInfo()
    val customDiscountSettings = observeCustomDiscountSettings()

    fun appendNumberOrPoint(numberOrPoint: String, maxInput: BigDecimal) {
        defaultAppendNumberOrPoint(
            numberOrPoint = numberOrPoint,
            maxInput = maxInput,
            performInputValidate = {
                viewModelScope.launch {
                    // The text is read when this coroutine runs, and each key press launches its
                    // own coroutine, so several updates can be in flight at once with no ordering
                    // imposed here.
                    updateDynamicAmountDish(UpdateDynamicAmountDish.Params(inputText.value))
                        .collectStatus()
                }
            }
        )
    }

    fun delete(maxInput: BigDecimal) {
        defaultDelete(
            maxInput = maxInput,
            performDelete = {
                viewModelScope.launch {
                    // Sends the text left after the deletion, through the same update call used
                    // for typed input.
                    updateDynamicAmountDish(UpdateDynamicAmountDish.Params(inputText.value))
                        .collectStatus()
                }
            }
        )
    }

    /**
     * Unlike the other actions, this runs on the caller's thread and returns the Shop directly.
     */
    fun currentOrderShop(): Shop = getCurrentOrderShop(Unit)

    fun addDishPriceDish() {
        viewModelScope.launch {
            confirmDynamicAmountDish(Unit).collectStatus()
            // This runs only after collectStatus returns in the same coroutine, so the input is
            // cleared after the confirm finishes; if that call throws, this line is skipped.
            inputText.value = "0"
        }
    }

    fun increaseDish(dish: CartOrderProduct)
    {
        viewModelScope.launch {
            increaseOrderDish(IncreaseOrderDish.Params(dish)).collectStatus()
        }
    }

    fun decreaseDish(dish: CartOrderProduct)
    {
        viewModelScope.launch {
            decreaseOrderDish(DecreaseOrderDish.Params(dish)).collectStatus()
        }
    }

    fun selectCustomDiscount(customDiscount: CustomDiscount) {
        viewModelScope.launch {
            // Only the discount field of the chosen CustomDiscount is passed on, not the whole
            // object.
            selectCustomDiscount(
                SelectCustomDiscount.Params(customDiscount.discount)
            ).collectStatus()
        }
    }
}
