/*
 * Holds one init record for kotlinx.serialization and java.io.Serializable; code is the only field
 * that may be null.
 */
package com.lorrara.mctmobile.datastore.data.api

import kotlinx.serialization.Serializable

@Serializable
data class InitData(
    val id: Int,
    val cafeteriaID: Int,
    val type: String,
    val uuid: String,
    val ip: String,
    val code: String?,
    val ready: Boolean,
    val removed: Boolean
) : java.io.Serializable
