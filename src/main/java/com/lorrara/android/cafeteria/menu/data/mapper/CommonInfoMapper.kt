/*
 * Maps generated GraphQL fragment types to the menu's own data classes, one extension function per
 * source type. Several share a body over different generated classes, two for inventory, two for
 * price and four for min-max limits, since each fragment nests its own copy of the type.
 * toJoinItem composes the limit, inventory and price mappers, and toCrossGroupCombination wraps
 * the mapped join items in an AvailableItemInfo.
 */
package com.lorrara.android.cafeteria.menu.data.mapper

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.GroupConstraintFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupInfoFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupItemConstraintFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductGroupItemFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductV1Fields
import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.inventory.InventoryInfo
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItemExtraInfo
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.price.PriceInfo
import com.lorrara.android.cafeteria.menu.data.product.AvailableItemInfo
import com.lorrara.android.cafeteria.menu.data.product.CrossGroupCombination

/**
 * The join items keep their received order.
 */
fun ProductGroupInfoFields.CrossGroupCombination.toCrossGroupCombination(): CrossGroupCombination =
    CrossGroupCombination(affectedGroupList, AvailableItemInfo(itemInfo.items.map { it.toJoinItem() }))

/**
 * Arguments go by position, so their order must match JoinItem's constructor; extra keeps only the
 * barcode and quantity description.
 */
fun ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.toJoinItem(): JoinItem =
    JoinItem(
        id,
        affectedItems,
        JoinItemExtraInfo(extra.barCode, extra.quantityDesc),
        limitStrategy.toMinMaxConstraint(),
        inventoryInfo.toInventoryInfo(),
        priceInfo.toPriceInfo(),
        isDisabled
    )

/**
 * Max comes first, then min, the same order as in every limit mapper here.
 */
fun ProductV1Fields.LimitStrategy.toMinMaxConstraint(): MinMaxConstraint = MinMaxConstraint(max, min)

fun GroupConstraintFields.CountConstraint.toMinMaxConstraint(): MinMaxConstraint = MinMaxConstraint(max, min)

fun ProductGroupItemConstraintFields.CountConstraint.toMinMaxConstraint(): MinMaxConstraint =
    MinMaxConstraint(max, min)

fun ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.LimitStrategy.toMinMaxConstraint(): MinMaxConstraint =
    MinMaxConstraint(max, min)

/**
 * Values are copied as received; a remainingStock of -1 is kept and later read as unlimited by
 * availableRemainingStock.
 */
fun ProductGroupItemFields.InventoryInfo.toInventoryInfo(): InventoryInfo =
    InventoryInfo(remainingStock, sold, totalStock)

fun ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.InventoryInfo.toInventoryInfo(): InventoryInfo =
    InventoryInfo(remainingStock, sold, totalStock)

/**
 * The alternative prices keep their received order; the first one is the price shown by default.
 */
fun ProductGroupItemFields.PriceInfo.toPriceInfo(): PriceInfo =
    PriceInfo(alternativePrices.map { AlternativePrice(it.name, it.price, it.type) })

/**
 * Same mapping as the item-level price above, for the cross-group item's own generated type.
 */
fun ProductGroupInfoFields.CrossGroupCombination.ItemInfo.Item.PriceInfo.toPriceInfo(): PriceInfo =
    PriceInfo(alternativePrices.map { AlternativePrice(it.name, it.price, it.type) })

/**
 * Kind and unit are copied unchanged.
 */
fun ProductV1Fields.MeasureInfo.toMeasureInfo(): MeasureInfo = MeasureInfo(kind, unit)
