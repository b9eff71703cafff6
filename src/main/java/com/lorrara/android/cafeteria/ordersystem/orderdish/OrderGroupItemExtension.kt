/*
 * Reduces an order group item to its group id and item id.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.menu.data.GroupItemIdentifier

fun OrderGroupItem.toGroupItemIdentifier(): GroupItemIdentifier =
    GroupItemIdentifier(parentGroup.id, item.id)
