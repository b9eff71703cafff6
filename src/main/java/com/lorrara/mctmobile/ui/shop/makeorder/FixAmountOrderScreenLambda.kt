package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.runtime.Composer
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.ui.common.MCTViewModel

/** Forwards the captured arguments together with the composer to [fixAmountOrderScreenLambdaBody]. */
class FixAmountOrderScreenLambda(
    val shop: Shop,
    val inputNumber: String,
    val showBillIcon: Boolean,
    val onBack: () -> Unit,
    val onBillClick: Function1<*, *>,
    val onNumberOrPointClick: Function1<*, *>,
    val onDeleteClick: () -> Unit,
    val onSubmit: () -> Unit,
    val model: MCTViewModel,
    val onSwitchOrderMode: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
) : Function2<Composer?, Int, Object> {
	/**
	 * The composer and its integer come after all captured values. Keep this order in step with
	 * the parameter list of fixAmountOrderScreenLambdaBody.
	 */
	override fun invoke(composer: Composer?, changed: Int): Object {
		return fixAmountOrderScreenLambdaBody(shop, inputNumber, showBillIcon, onBack, onBillClick, onNumberOrPointClick, onDeleteClick, onSubmit, model, onSwitchOrderMode, changedFlags, changedFlags1, composer, changed)
	}
}
