/*
 * Holds a restaurant id as text, also accepting a numeric id.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish

data class RestaurantInfo(val restaurantSnowflakeId: String = "") {
    constructor(restaurantSnowflakeId: Long) : this(restaurantSnowflakeId.toString())
}
