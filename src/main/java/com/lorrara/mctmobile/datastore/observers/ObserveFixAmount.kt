/*
 * Exposes the shop order repository's fixed amount as a MutableStateFlow of Long, passed through
 * as is.
 */
package com.lorrara.mctmobile.datastore.observers

import com.lorrara.android.cafeteria.network.SubjectWithInitInteractor
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class ObserveFixAmount @Inject constructor(
    private val shopOrderRepositories: ShopOrderRepositories
) : SubjectWithInitInteractor<Long>() {

    /**
     * The value is a non-null Long, so there is always a number to read and never null.
     */
    override fun doWork(): MutableStateFlow<Long> {
        return shopOrderRepositories.observeFixAmount()
    }

}
