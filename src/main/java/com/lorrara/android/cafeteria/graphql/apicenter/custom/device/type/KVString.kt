/*
 * Exposes an Apollo ObjectType descriptor carrying only the GraphQL object type name KVString.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class KVString {
    companion object {
        val type: ObjectType = ObjectType.Builder("KVString").build()
    }
}
