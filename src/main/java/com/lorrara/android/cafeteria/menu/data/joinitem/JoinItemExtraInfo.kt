/*
 * Bundles a join item's barcode and quantity description text, each with a default value.
 */
package com.lorrara.android.cafeteria.menu.data.joinitem

data class JoinItemExtraInfo(
    val barCode: String = "",
    val quantityDesc: String = ""
)
