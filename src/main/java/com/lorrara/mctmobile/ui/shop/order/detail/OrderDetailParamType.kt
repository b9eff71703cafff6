/*
 * Lets Navigation carry an OrderHistoryDetail argument: it is stored in and read from the Bundle
 * as a Parcelable, and built from text by JSON decoding.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import android.os.Bundle
import androidx.navigation.NavType
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import javax.inject.Inject
import kotlinx.serialization.json.Json

class OrderDetailParamType @Inject constructor(val json: Json) :
    NavType<OrderHistoryDetail>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): OrderHistoryDetail? = bundle.getParcelable(key)

    /**
     * The text must be JSON that matches OrderHistoryDetail, or decodeFromString throws.
     */
    override fun parseValue(value: String): OrderHistoryDetail =
        json.decodeFromString<OrderHistoryDetail>(value)

    override fun put(bundle: Bundle, key: String, value: OrderHistoryDetail) =
        bundle.putParcelable(key, value)
}
