/*
 * Bundles an identifier, the refunded products and a reason for serialization.
 */
package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.Serializable

@Serializable
data class RefundRequest(
    val identifier: String,
    val products: List<RefundProduct>,
    val reason: String
)
