package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.Serializable
import kotlin.properties.Delegates

@Serializable
data class OrderListRequest(val restaurantID: Int, val pageSize: Int) {
    /**
     * Must be assigned before being read; reading an unset value throws IllegalStateException.
     */
    var beginTime: Long by Delegates.notNull()
    var endTime: Long by Delegates.notNull()
    var cursor: Long by Delegates.notNull()
}
