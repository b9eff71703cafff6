package com.lorrara.android.cafeteria.menu.data.extension.product

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.menu.data.inventory.availableRemainingStock
import com.lorrara.android.cafeteria.menu.data.product.Product

/**
 * 是否包含任意规格组
 */
fun Product.hasSpecs(): Boolean = groupInfo.groups.any { !it.isAutoGenerate }

/**
 * 是否为任意重量菜品
 */
fun Product.isWeighted() =
    measureInfo.kind == MeasureType.Kilogram || measureInfo.kind == MeasureType.Gram

/**
 * 是否为普通菜品
 * 仅具有基准自动生成组
 */
fun Product.isNormal(): Boolean = !hasSpecs() && !isWeighted()

/**
 * 是否售罄
 * 由2部分组成：
 *      1. 是否存在可用的join group item 全部沽清时为true
 *      2. 是否存在满足自身最小约束值的 group 全部售罄时为true
 */
fun Product.isSoldOut(): Boolean = isJoinItemSoldOut() || isGroupItemSoldOut()

/**
 * 是否存在可用的join group item 全部沽清时为true
 */
private fun Product.isJoinItemSoldOut(): Boolean {
    val availableItemIdList = groupInfo.groups.flatMap { it.items }
        .filter { item -> item.inventoryInfo.availableRemainingStock > 0 }
        .map { it.id }
    // A combination is orderable only if all of its affected items and the combination itself are
    // in stock; with no combinations, this gives true.
    return groupInfo.crossGroupCombinations.flatMap { it.itemInfo.items }
        .none {
            availableItemIdList.containsAll(it.affectedItems) &&
                it.inventoryInfo.availableRemainingStock > 0
        }
}

/**
 * 是否存在满足自身最小约束值的 group 且 group下items全部售罄
 */
fun Product.isGroupItemSoldOut(): Boolean = groupInfo.groups.any { group ->
    val min = group.constraint?.countConstraint?.min ?: -1
    // Only groups with a set minimum where every item's stock is tracked count. For example, min 3
    // with available stocks 1 and 1 sums to 2, so the product is sold out.
    min != -1
        && group.items.all { it.inventoryInfo != null && it.inventoryInfo.remainingStock != -1 }
        && group.items.sumOf { it.inventoryInfo.availableRemainingStock } < min
}

/**
 * 按金额下单时临时生成的菜品的 id，它不来自任何菜单
 */
const val UNKNOWN_PRODUCT_ID = "0"

/**
 * 是否为不在菜单中的菜品（按金额生成的菜品），这类菜品无需按菜单校验
 */
val Product.isUnknown: Boolean
    get() = id == UNKNOWN_PRODUCT_ID
