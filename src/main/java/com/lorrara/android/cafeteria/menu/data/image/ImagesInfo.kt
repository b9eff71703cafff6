/*
 * Bundles a list of DisplayImage entries with a cdnKey and an isDefault flag.
 */
package com.lorrara.android.cafeteria.menu.data.image

data class ImagesInfo(
    val cdnKey: String,
    val images: List<DisplayImage>,
    val isDefault: Boolean
) {
}
