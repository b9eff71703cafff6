/*
 * Exposes a built ObjectType named "RestaurantContractInfo" so generated GraphQL code can refer to
 * it.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class RestaurantContractInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("RestaurantContractInfo").build()
    }
}
