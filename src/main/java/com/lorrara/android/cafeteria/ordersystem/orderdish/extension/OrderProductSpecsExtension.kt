/*
 * Matches an order product's chosen spec items to the join items of each cross-group combination.
 * selectedItemIdsIn collects the ids of items with a positive count in the combination's groups.
 * obtainSelectedJoinItems needs an exact match. obtainMinPriceJoinItems also accepts enabled join
 * items that contain the selection and falls back to the cheapest one.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish.extension

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.product.CrossGroupCombination
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct

/**
 * 规格组中的全部选项，数量均为 0
 */
fun obtainOrderGroupItems(group: Group): List<OrderGroupItem> =
    group.items.map { OrderGroupItem(it, group, count = 0) }

/**
 * 按已选规格，在 [product] 的每个跨组组合中找出选中的 join item（一个组合对应一项）。
 * 组合所涉及的组中已选的选项恰好就是某个可售 join item 作用的选项时匹配；匹配不到（规格没选全，
 * 或新菜单中已没有这个组合）时为 null。规格按组 id 与选项 id 比较，所以也可用于新菜单中的同一菜品。
 */
fun OrderProduct.obtainSelectedJoinItems(product: Product = this.product): List<JoinItem?> =
    product.groupInfo.crossGroupCombinations.map { combination ->
        val selectedItemIds = selectedItemIdsIn(combination)
        // The affected items must equal the selection as a set. A partial selection, or one with
        // an extra item, gives null for this combination.
        combination.itemInfo.items.firstOrNull {
            !it.isDisabled && it.affectedItems.toSet() == selectedItemIds
        }
    }

/**
 * @param joinItems 每个组合选中的 join item；规格没选全时取与已选规格相容的最低价的一项
 * @param isUnique 每个组合都已由规格唯一确定
 * @param isDisabled 有组合找不到任何与已选规格相容的可售 join item
 */
data class MinPriceJoinItems(
    val joinItems: List<JoinItem>,
    val isUnique: Boolean,
    val isDisabled: Boolean
)

fun obtainMinPriceJoinItems(orderProduct: OrderProduct): MinPriceJoinItems {
    /**
     * Each pair holds the exact match, or null, and every enabled join item whose affected items
     * include all selected ids. With nothing selected, every enabled join item is a candidate.
     */
    val candidatesByCombination = orderProduct.product.groupInfo.crossGroupCombinations.map { combination ->
        val selectedItemIds = orderProduct.selectedItemIdsIn(combination)
        val candidates = combination.itemInfo.items.filter {
            !it.isDisabled && it.affectedItems.containsAll(selectedItemIds)
        }
        candidates.firstOrNull { it.affectedItems.toSet() == selectedItemIds } to candidates
    }
    /**
     * Example: only "large" is chosen, and the candidates are large-hot at 1200 and large-cold at
     * 1000. There is no exact match, so large-cold is taken and isUnique is false. A combination
     * without candidates adds no join item and sets isDisabled. A missing origin price ranks as 0.
     */
    return MinPriceJoinItems(
        joinItems = candidatesByCombination.mapNotNull { (exact, candidates) ->
            exact ?: candidates.minByOrNull { joinItem ->
                joinItem.priceInfo.alternativePrices.firstOrNull { it.type == PriceType.OriginPrice }?.price ?: 0L
            }
        },
        isUnique = candidatesByCombination.all { (exact, _) -> exact != null },
        isDisabled = candidatesByCombination.any { (_, candidates) -> candidates.isEmpty() }
    )
}

/**
 * 已选规格（不含自动生成的基准组），如 "大份、加蛋×2"
 */
fun OrderProduct.obtainSelectedSpecsText(): CharSequence =
    specs.filter { !it.parentGroup.isAutoGenerate && it.count > 0 }
        .joinToString("、") { if (it.count > 1) "${it.item.name}×${it.count}" else it.item.name }

/**
 * Only items with a count above zero in the groups the combination affects are counted. The result
 * is a set, so the order of specs is irrelevant.
 */
private fun OrderProduct.selectedItemIdsIn(combination: CrossGroupCombination): Set<String> =
    specs.filter { it.count > 0 && it.parentGroup.id in combination.affectedGroupList }
        .map { it.item.id }
        .toSet()
