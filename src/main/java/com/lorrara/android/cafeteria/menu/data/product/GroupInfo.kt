/*
 * Bundles a product's groups and its cross-group combinations; both default to empty lists.
 */
package com.lorrara.android.cafeteria.menu.data.product

import com.lorrara.android.cafeteria.menu.data.group.Group

data class GroupInfo(
        val crossGroupCombinations: List<CrossGroupCombination> = listOf(),
        val groups: List<Group> = listOf()
)
