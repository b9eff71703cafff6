/*
 * Holds the shops and the chosen shop for the home screen; Empty has neither.
 */
package com.lorrara.mctmobile.ui.home

import com.lorrara.mctmobile.datastore.data.api.Shop

data class HomeViewState(
    val shops: List<Shop> = emptyList(),
    val currentOrderShop: Shop? = null,
) {
    companion object {
        val Empty = HomeViewState(listOf())
    }
}
