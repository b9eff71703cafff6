/*
 * Decreases a dish in the current order by passing the CartOrderProduct from Params to
 * ShopOrderRepositories.decreaseDish inside a suspend doWork.
 */
package com.lorrara.mctmobile.datastore.interactor

import com.lorrara.android.cafeteria.network.Interactor
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories
import javax.inject.Inject

class DecreaseOrderDish @Inject constructor(private val shopOrderRepositories: ShopOrderRepositories) :
    Interactor<DecreaseOrderDish.Params>() {
    override suspend fun doWork(params: Params) {
        shopOrderRepositories.decreaseDish(params!!.cartOrderProduct)

    }

    /**
     * Carries the cart line to decrease; the repository receives this same object reference.
     */
    data class Params(val cartOrderProduct: CartOrderProduct)
}
