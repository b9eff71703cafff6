/*
 * Exposes the manage-shops repository's list of shops as a MutableStateFlow, returned as is.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObserveShops @Inject constructor(
    private val manageShopsRepositories: ManageShopsRepositories
) : SubjectWithInitInteractor<List<Shop>>() {

    /**
     * The list itself is non-null but may be empty; as with any StateFlow, assigning an equal list
     * does not emit again.
     */
    override fun doWork(): MutableStateFlow<List<Shop>> {
        return manageShopsRepositories.observeShopsFlow()
    }

}
