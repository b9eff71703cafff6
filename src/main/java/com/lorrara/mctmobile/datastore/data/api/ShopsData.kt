package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.Serializable

/**
 * The shops of the cashier's cafeteria with today's meal plans, and the cafeteria itself.
 */
@Serializable
data class ShopsData(
    val shops: List<Shop>? = null,
    val cafeteria: Cafeteria? = null
)
