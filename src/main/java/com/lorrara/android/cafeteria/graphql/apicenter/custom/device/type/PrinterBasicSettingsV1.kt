/*
 * Apollo schema marker for the GraphQL object type PrinterBasicSettingsV1, built from its name
 * alone.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.ObjectType

class PrinterBasicSettingsV1 {
    companion object {
        val type = ObjectType.Builder(name = "PrinterBasicSettingsV1").build()
    }
}
