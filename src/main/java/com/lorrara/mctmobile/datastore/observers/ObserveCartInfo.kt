/*
 * Exposes the shop order repository's cart info as a read-only StateFlow, returning whatever flow
 * the repository gives without wrapping or mapping it.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class ObserveCartInfo @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories
) : SubjectWithInitInteractor<CartInfo>() {

    /**
     * A StateFlow always holds a current value, so collectors get the latest cart info as soon as
     * they start.
     */
    override fun doWork(): StateFlow<CartInfo> {
        return shopOrderRepositories.observeCartInfo()
    }

}
