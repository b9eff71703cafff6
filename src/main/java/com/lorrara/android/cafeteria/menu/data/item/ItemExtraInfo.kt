/*
 * Extra item details: a required barCode and a nullable quantityDesc.
 */
package com.lorrara.android.cafeteria.menu.data.item

data class ItemExtraInfo(
    val barCode: String,
    val quantityDesc: String?
) {
}
