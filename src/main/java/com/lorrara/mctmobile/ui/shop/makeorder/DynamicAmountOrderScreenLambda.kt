package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.runtime.Composer
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.ui.common.MCTViewModel

/** Forwards the captured arguments together with the composer to [dynamicAmountOrderScreenLambdaBody]. */
class DynamicAmountOrderScreenLambda(
    val shop: Shop,
    val inputNumber: String,
    val cartInfo: CartInfo,
    val customDiscountSettings: CustomDiscountSettings,
    val showBillIcon: Boolean,
    val onBack: () -> Unit,
    val onBillClick: Function1<*, *>,
    val onNumberOrPointClick: Function1<*, *>,
    val increaseDishClick: Function1<*, *>,
    val decreaseDishClick: Function1<*, *>,
    val selectCustomDiscount: Function1<*, *>,
    val onDeleteClick: () -> Unit,
    val onSubmit: () -> Unit,
    val confirmOrder: () -> Unit,
    val model: MCTViewModel,
    val onSwitchOrderMode: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
) : Function2<Composer?, Int, Object> {
	/**
	 * Arguments go to dynamicAmountOrderScreenLambdaBody by position, with the three changedFlags values
	 * just before the composer and its integer. Adding or reordering a field here needs the same
	 * change in that function's parameters, or values land in the wrong slot.
	 */
	override fun invoke(composer: Composer?, changed: Int): Object {
		return dynamicAmountOrderScreenLambdaBody(shop, inputNumber, cartInfo, customDiscountSettings, showBillIcon, onBack, onBillClick, onNumberOrPointClick, increaseDishClick, decreaseDishClick, selectCustomDiscount, onDeleteClick, onSubmit, confirmOrder, model, onSwitchOrderMode, changedFlags, changedFlags1, changedFlags2, composer, changed)
	}
}
