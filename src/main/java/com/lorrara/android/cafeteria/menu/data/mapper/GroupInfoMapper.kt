/*
 * Converts GraphQL product-group fragments into menu domain models, working from the top down.
 * Group info maps each cross-group combination and each group. Each group maps its items and its
 * optional constraint, and each item maps its constraint, inventory, price and extra data.
 * Nullable fragment parts stay null through safe calls instead of being replaced by defaults.
 */
package com.lorrara.android.cafeteria.menu.data.mapper

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.GroupConstraintFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupInfoFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupItemConstraintFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupItemFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupingItemExtraFields
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.group.GroupConstraintInfo
import com.lorrara.android.cafeteria.menu.data.item.Item
import com.lorrara.android.cafeteria.menu.data.item.ItemConstraintInfo
import com.lorrara.android.cafeteria.menu.data.item.ItemExtraInfo
import com.lorrara.android.cafeteria.menu.data.product.GroupInfo

fun ProductGroupInfoFields.toGroupInfo(): GroupInfo =
    GroupInfo(crossGroupCombinations.map { it.toCrossGroupCombination() }, groups.map { it.toGroup() })

/**
 * A missing constraint yields a null GroupConstraintInfo, and the items keep the fragment's order.
 */
fun ProductGroupFields.toGroup(): Group =
    Group(id, isAutoGenerate, name, type, items.map { it.toItem() }, constraint?.toGroupConstraintInfo())

fun GroupConstraintFields.toGroupConstraintInfo(): GroupConstraintInfo =
    GroupConstraintInfo(countConstraint.toMinMaxConstraint())

/**
 * The arguments are positional, so their order must match Item's constructor. Constraint,
 * inventory, price and extra become null when the fragment omits them.
 */
fun ProductGroupItemFields.toItem(): Item =
    Item(
        id,
        name,
        constraint?.toItemConstraintInfo(),
        defaultCount,
        inventoryInfo?.toInventoryInfo(),
        isDefault,
        priceInfo?.toPriceInfo(),
        extra?.toItemExtraInfo()
    )

/**
 * Unlike the group and the item themselves, countConstraint is read without a safe call here, so
 * it is always converted.
 */
fun ProductGroupItemConstraintFields.toItemConstraintInfo(): ItemConstraintInfo =
    ItemConstraintInfo(countConstraint.toMinMaxConstraint())

fun ProductGroupingItemExtraFields.toItemExtraInfo(): ItemExtraInfo =
    ItemExtraInfo(barCode, quantityDesc)
