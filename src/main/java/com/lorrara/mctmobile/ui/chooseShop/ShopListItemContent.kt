/*
 * Draws one row of a lazy list of shops: the shop at index i in a full-width 69 dp item. Clicking
 * it stores that shop in the view model and then runs the optional close callback. A thin divider
 * sits below every row except the last.
 */
package com.lorrara.mctmobile.ui.chooseShop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

private class ShopListItemContent(private val chooseShopViewModel: ChooseShopViewModel,
                                  private val onClose: (() -> Unit)?,
                                  private val shops: State<List<Shop>>) {
    @Composable
    operator fun invoke(p1: LazyItemScope, i: Int) {
        val shop = shops.value[i]
        ShopItem(shop,
                Modifier
                        .fillMaxWidth()
                        .height(69.dp)) { shop ->
            chooseShopViewModel.setCurrentShop(shop)
            onClose?.invoke()
        }
        // With three shops lastIndex is 2, so dividers follow rows 0 and 1 only.
        if (i != shops.value.lastIndex) {
            Divider(
                    Modifier
                            .height(0.5.dp),
                    MCTComposeTheme.colors.divider)
        }
    }
}
