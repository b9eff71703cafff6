/*
 * Apollo schema marker for the GraphQL object type PrintTemplateV1, built from its name.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class PrintTemplateV1 {
    companion object {
        val type = ObjectType.Builder(name = "PrintTemplateV1").build()
    }
}
