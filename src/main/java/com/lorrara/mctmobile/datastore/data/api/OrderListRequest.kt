package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.Serializable

@Serializable
data class OrderListRequest(val restaurantID: Int, val pageSize: Int) {
    /**
     * Plain properties, so that they are serialized; OrderListSource sets them before each query.
     */
    var beginTime: Long = 0
    var endTime: Long = 0
    var cursor: Long = 0
}
