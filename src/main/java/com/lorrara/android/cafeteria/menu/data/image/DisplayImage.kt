/*
 * A kotlinx-serializable key-value pair of strings describing one image.
 */
package com.lorrara.android.cafeteria.menu.data.image

import kotlinx.serialization.Serializable

@Serializable
data class DisplayImage(
    val key: String,
    val value: String
) {
}
