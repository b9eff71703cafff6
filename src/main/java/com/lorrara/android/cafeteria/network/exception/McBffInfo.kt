/*
 * Holds a request's id, operation name and text, plus any GraphQL errors.
 */
package com.lorrara.android.cafeteria.network.exception

import com.apollographql.apollo3.api.Error

data class McBffInfo(
    val requestUuid: String,
    val operationName: String,
    val operation: String,
    val errors: List<Error>?,
)
