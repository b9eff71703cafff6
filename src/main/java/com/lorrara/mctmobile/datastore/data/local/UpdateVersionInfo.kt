/*
 * Bundles release notes, links and version code and name, made parcelable by Parcelize and
 * serializable with kotlinx.serialization.
 */
package com.lorrara.mctmobile.datastore.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UpdateVersionInfo(
    val releaseNotes: String?,
    val url: String?,
    val versionCode: Long,
    val versionName: String,
    val uriString: String
) : Parcelable
