/*
 * Init request payload whose four fields are all required and non-null, usable with
 * kotlinx.serialization and Java serialization.
 */
package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.Serializable

@Serializable
data class InitRequest(
    val type: String,
    val uuid: String,
    val subIP: String,
    val code: String
) : java.io.Serializable
