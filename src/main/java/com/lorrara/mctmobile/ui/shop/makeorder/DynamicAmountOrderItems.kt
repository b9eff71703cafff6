package com.lorrara.mctmobile.ui.shop.makeorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

internal class DynamicAmountOrderItems(
    private val dishes: List<CartOrderProduct>,
    private val increaseDishClick: (CartOrderProduct) -> Unit,
    private val decreaseDishClick: (CartOrderProduct) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
	@Composable
	override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // dishes.get throws if the list is shorter than the item count the lazy list was given.
        CartItem(
            cartOrderProduct = dishes.get(index = index),
            increaseDishClick = increaseDishClick,
            decreaseDishClick = decreaseDishClick
        )
	}
}
