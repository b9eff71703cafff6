/*
 * Links the affected groups, given as strings, to one AvailableItemInfo.
 */
package com.lorrara.android.cafeteria.menu.data.product

data class CrossGroupCombination(
        val affectedGroupList: List<String>,
        val itemInfo: AvailableItemInfo
)
