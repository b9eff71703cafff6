/*
 * Hands out the shop order repository's custom discount settings flow unchanged, as a
 * MutableStateFlow with a non-null value.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObserveCustomDiscountSettings @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories
) : SubjectWithInitInteractor<CustomDiscountSettings>() {

    /**
     * Because the return type is mutable, code holding this flow can assign new settings, and
     * every collector of that same instance then receives them.
     */
    override fun doWork(): MutableStateFlow<CustomDiscountSettings> {
        return shopOrderRepositories.observeCustomDiscountSettings()
    }

}
