/*
 * A pair of a grouping id and a group item id, compared by value.
 */
package com.lorrara.android.cafeteria.menu.data

data class GroupItemIdentifier(
    val groupingId: String,
    val groupItemId: String
)
