/*
 * Wraps a list of JoinItem entries into one item-info value.
 */
package com.lorrara.android.cafeteria.menu.data.product

import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem

data class AvailableItemInfo(
        val items: List<JoinItem>
)
