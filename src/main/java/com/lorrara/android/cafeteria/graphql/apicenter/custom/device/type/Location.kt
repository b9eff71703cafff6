/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL object type Location, built from its
 * name alone.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 终端当前空间位置信息
 */
class Location {
    companion object {
        val type: ObjectType = ObjectType.Builder("Location").build()
    }
}
