/*
 * Exposes the shop currently chosen for ordering as the manage-shops repository's
 * MutableStateFlow, passed through without wrapping.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObserveCurrentShop @Inject constructor(
    private val manageShopsRepositories: ManageShopsRepositories
) : SubjectWithInitInteractor<Shop?>() {

    /**
     * The value is nullable, so collectors must handle null, and the mutable type lets holders of
     * this flow set the current shop as well.
     */
    override fun doWork(): MutableStateFlow<Shop?> {
        return manageShopsRepositories.observeCurrentOrderShopFlow()
    }
}
