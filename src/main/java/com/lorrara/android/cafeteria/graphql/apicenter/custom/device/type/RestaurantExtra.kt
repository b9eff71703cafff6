/*
 * Exposes a built ObjectType named "RestaurantExtra" so generated GraphQL code can refer to it.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class RestaurantExtra {
    companion object {
        val type: ObjectType = ObjectType.Builder("RestaurantExtra").build()
    }
}
