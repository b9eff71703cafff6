/*
 * Supplies a custom scalar adapter set that is built with no adapters registered.
 */
@file:JvmName("__CustomScalarAdaptersKt")

package com.lorrara.android.cafeteria.graphql.apicenter.standard.type

import com.apollographql.apollo3.api.CustomScalarAdapters

val __CustomScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Builder()
    .build()
