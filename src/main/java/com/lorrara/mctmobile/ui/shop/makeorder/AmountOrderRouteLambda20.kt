package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.runtime.Composer
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.ui.common.MCTViewModel

/** Forwards the captured arguments together with the composer to [amountOrderRouteLambda20Body]. */
class AmountOrderRouteLambda20(
    val shop: Shop,
    val text: String,
    val cartInfo: CartInfo,
    val settings: CustomDiscountSettings,
    val expanded: Boolean,
    val onExpand: () -> Unit,
    val onNumberClick: Function1<*, *>,
    val onPointClick: Function1<*, *>,
    val onDeleteClick: Function1<*, *>,
    val onSubmitPrice: Function1<*, *>,
    val onSelectDiscount: Function1<*, *>,
    val onIncrease: () -> Unit,
    val onDecrease: () -> Unit,
    val onSubmit: () -> Unit,
    val model: MCTViewModel,
    val onRetry: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
) : Function2<Composer?, Int, Object> {
	/**
	 * Arguments go to amountOrderRouteLambda20Body by position, with the three changedFlags values
	 * just before the composer and its integer. Adding or reordering a field here needs the same
	 * change in that function's parameters, or values land in the wrong slot.
	 */
	override fun invoke(composer: Composer?, someInteger: Int): Object {
		return amountOrderRouteLambda20Body(shop, text, cartInfo, settings, expanded, onExpand, onNumberClick, onPointClick, onDeleteClick, onSubmitPrice, onSelectDiscount, onIncrease, onDecrease, onSubmit, model, onRetry, changedFlags, changedFlags1, changedFlags2, composer, someInteger)
	}
}
