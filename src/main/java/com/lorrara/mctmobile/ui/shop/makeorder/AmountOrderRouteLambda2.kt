package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.runtime.Composer
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.ui.common.MCTViewModel

/** Forwards the captured arguments together with the composer to [amountOrderRouteLambda2Body]. */
class AmountOrderRouteLambda2(
    val shop: Shop,
    val text: String,
    val selected: Boolean,
    val onBack: () -> Unit,
    val onSelect: Function1<*, *>,
    val onChange: Function1<*, *>,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val model: MCTViewModel,
    val onRetry: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
) : Function2<Composer?, Int, Object> {
	/**
	 * The composer and its integer come after all captured values. Keep this order in step with
	 * the parameter list of amountOrderRouteLambda2Body.
	 */
	override fun invoke(composer: Composer?, someInteger: Int): Object {
		return amountOrderRouteLambda2Body(shop, text, selected, onBack, onSelect, onChange, onConfirm, onDismiss, model, onRetry, changedFlags, changedFlags1, composer, someInteger)
	}
}
