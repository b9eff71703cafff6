/*
 * Registers the adapters Apollo uses for this schema's custom scalars: Price and Timestamp go
 * through SafeLongAdapter, while OrderNo and Date stay plain strings.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.lorrara.android.cafeteria.apollo.SafeLongAdapter

val __CustomScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Builder()
    .add(Price.type, SafeLongAdapter)
    .add(Timestamp.type, SafeLongAdapter)
    .add(OrderNo.type, StringAdapter)
    .add(Date.type, StringAdapter)
    .build()
