/*
 * Adds one cart product to the shop order by handing it to ShopOrderRepositories, with the single
 * Params field carrying the product straight through.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class IncreaseOrderDish @Inject constructor(private val shopOrderRepositories: ShopOrderRepositories) :
    Interactor<IncreaseOrderDish.Params>() {
    /**
     * There is no withContext here, so the repository call runs on whatever dispatcher invokes
     * doWork.
     */
    override suspend fun doWork(params: Params) {
        shopOrderRepositories.addDishToCart(params.cartOrderProduct)
    }

    data class Params(val cartOrderProduct: CartOrderProduct)
}
