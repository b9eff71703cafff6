/*
 * Checks one spec item of a cart dish against the menu's limits and stock and returns the first
 * blocking reason, or null. The constructor fixes the modified product, its selected specs and the
 * other cart items of the same product. calculate then runs four checks in turn: item limit, group
 * limit, item stock and join-item stock. Each check hands a range result to the injected mapper,
 * which decides whether it counts and only then builds the reason. The top-level helpers give one
 * OrderGroupItem per group item, with unselected items at 0.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.constraint.getLimitRange
import com.lorrara.android.cafeteria.menu.data.constraint.isEnableLimit
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.inventory.availableRemainingStock
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupingSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.toSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupItemLimitInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupItemStockInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupJoinItemStockInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupLimitInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck.RangeCheckResult
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck.RangeCheckResultMapper

/**
 * [group] 的每个选项，数量取自 [selectedSpecs] 中同组同 id 的已选项，未选为 0
 */
internal fun obtainOrderGroupItemForCheck(
    group: Group,
    selectedSpecs: List<OrderGroupItem>
): List<OrderGroupItem> = group.items.map { item ->
    val count = selectedSpecs
        .firstOrNull { it.parentGroup.id == group.id && it.item.id == item.id }
        ?.count ?: 0
    // Example: for a group with items x and y where x is selected at 2, this gives x at 2 and y at
    // 0. A selected spec from another group with the same item id is not matched.
    OrderGroupItem(item, group, count)
}

/** The items of every group of the product that is not generated, in group order, counted as above. */
internal fun Product.obtainOrderGroupItemForCheck(selectedSpecs: List<OrderGroupItem>): List<OrderGroupItem> =
    groupInfo.groups.filterNot { it.isAutoGenerate }.flatMap { obtainOrderGroupItemForCheck(it, selectedSpecs) }

/**
 * 检查 [modifiedCartOrderProduct] 的一个规格选项是否满足：选项的数量限制、分组的数量限制、
 * 选项的库存、选项所在规格组合（join item）的库存。库存要扣除购物车中其它商品的占用：加菜时是
 * 购物车中的全部商品，修改时去掉 uid 为 [originalCartOrderDishUid] 的那一项。
 *
 * 未选中的单选组选项按“选中它”检查（选中会替换组内已选的一项），其余选项按当前数量检查；
 * 范围检查的结果由 [rangeCheckResultMapper] 决定是否算失效。
 */
internal class GroupInfoInvalidCalculator(
    private val i18NConfig: I18NConfig,
    cartOrderDishesInCart: List<CartOrderProduct>,
    isAddDishMode: Boolean,
    originalCartOrderDishUid: String,
    private val modifiedCartOrderProduct: CartOrderProduct,
    private val rangeCheckResultMapper: RangeCheckResultMapper,
) {
    private val context: Context
        get() = i18NConfig.context

    private val orderProduct = modifiedCartOrderProduct.orderProduct

    /**
     * Empty for products without specs, so the group sums and join-item matching see no other
     * choices.
     */
    private val selectedSpecs: List<OrderGroupItem> =
        (orderProduct as? SpecificOrderProduct)?.selectedSpecs.orEmpty()

    /**
     * When editing, the cart item being changed is left out, so its old count is not subtracted
     * from the stock its new count is checked against. Only items with the same productID remain.
     */
    private val otherCartOrderProducts: List<CartOrderProduct> =
        if (isAddDishMode) {
            cartOrderDishesInCart
        } else {
            cartOrderDishesInCart.filter { it.uid() != originalCartOrderDishUid }
        }.filter { it.productID == orderProduct.productID }

    /**
     * Limits are checked before stock; the first invalid result is returned.
     */
    fun calculate(orderGroupItem: OrderGroupItem): GroupInfoInvalid? {
        // Example: in a single-select group, an unselected item at count 0 is checked as if chosen
        // once. In a multi-select group it is checked at 0.
        val isChosenByCheck = orderGroupItem.count <= 0 &&
                orderGroupItem.parentGroup.toSelectType() == GroupingSelectType.SINGLE
        val checkedCount = if (isChosenByCheck) 1 else orderGroupItem.count
        return checkItemLimit(orderGroupItem, checkedCount)
            ?: checkGroupLimit(orderGroupItem, checkedCount, isChosenByCheck)
            ?: checkItemStock(orderGroupItem, checkedCount)
            ?: checkJoinItemStock(orderGroupItem, checkedCount)
    }

    private fun checkItemLimit(orderGroupItem: OrderGroupItem, checkedCount: Int): GroupInfoInvalid? {
        val limit = orderGroupItem.item.constraint?.countConstraint
            ?.takeIf { it.isEnableLimit() } ?: return null
        return rangeCheckResultMapper.map(
            RangeCheckResult.check(checkedCount, limit.getLimitRange()),
            orderGroupItem
        ) { GroupItemLimitInvalid(context, orderProduct, orderGroupItem, limit) }
    }

    private fun checkGroupLimit(
        orderGroupItem: OrderGroupItem,
        checkedCount: Int,
        isChosenByCheck: Boolean
    ): GroupInfoInvalid? {
        val group = orderGroupItem.parentGroup
        val limit = group.constraint?.countConstraint?.takeIf { it.isEnableLimit() } ?: return null
        // Choosing an item of a single-select group replaces what the group had.
        val otherItemsCount = if (isChosenByCheck) 0 else selectedSpecs
            .filter { it.parentGroup.id == group.id && it.item.id != orderGroupItem.item.id }
            .sumOf { it.count }
        // Example: if the group has x at 1 and y at 2, checking y gives 1 + 2 = 3 against the
        // group range. An unselected single-select item gives 0 + 1.
        return rangeCheckResultMapper.map(
            RangeCheckResult.check(otherItemsCount + checkedCount, limit.getLimitRange()),
            orderGroupItem
        ) { GroupLimitInvalid(context, orderProduct, group, limit) }
    }

    private fun checkItemStock(orderGroupItem: OrderGroupItem, checkedCount: Int): GroupInfoInvalid? {
        val stock = orderGroupItem.item.inventoryInfo.availableRemainingStock
        // A stock equal to Int.MAX_VALUE is treated as unlimited, and the check is skipped.
        if (stock == Int.MAX_VALUE) return null
        // Each other cart item uses its spec count times its own count: an item with this spec at
        // 2 and a cart count of 3 uses 6.
        val usedByOthers = otherCartOrderProducts.sumOf { other ->
            other.specs
                .filter { it.parentGroup.id == orderGroupItem.parentGroup.id && it.item.id == orderGroupItem.item.id }
                .sumOf { it.count } * other.count
        }
        val max = (stock - usedByOthers).coerceAtLeast(0)
        // Example: with stock 10 and 6 used by others, max is 4, and this spec at 2 in a dish of
        // count 2 needs 4, which is ReachMax. Without the clamp at 0, others using more than the
        // stock would leave an empty range, and even a need of 0 would be AboveMax.
        return rangeCheckResultMapper.map(
            RangeCheckResult.check(checkedCount * modifiedCartOrderProduct.count, 0..max),
            orderGroupItem
        ) { GroupItemStockInvalid(context, orderProduct, orderGroupItem, max) }
    }

    /**
     * The join items that could still be chosen with this item and the other groups' choices are
     * the candidates; the one with the most stock left decides.
     */
    private fun checkJoinItemStock(orderGroupItem: OrderGroupItem, checkedCount: Int): GroupInfoInvalid? {
        val groupId = orderGroupItem.parentGroup.id
        // Only the first cross-group combination that covers this group is checked; with none,
        // there is no join stock to check.
        val combination = orderProduct.product.groupInfo.crossGroupCombinations
            .firstOrNull { groupId in it.affectedGroupList } ?: return null
        // The key is this item plus the items chosen in the combination's other groups. Example:
        // checking size L with hot already chosen gives hot and L.
        val itemIds = selectedSpecs
            .filter { it.count > 0 && it.parentGroup.id != groupId && it.parentGroup.id in combination.affectedGroupList }
            .map { it.item.id } + orderGroupItem.item.id
        // Every enabled join item covering all those ids could still match. The one with the most
        // stock left decides, so the check fails only when none of them has enough. No candidate
        // means null.
        val (joinItem, available) = combination.itemInfo.items
            .filter { !it.isDisabled && it.affectedItems.containsAll(itemIds) }
            .map { joinItem ->
                val stock = joinItem.inventoryInfo.availableRemainingStock
                // Unlike item stock, a join item is used once per unit, so others' use is the sum
                // of their counts.
                val usedByOthers = otherCartOrderProducts
                    .filter { other -> other.joinItemList.any { it.id == joinItem.id } }
                    .sumOf { it.count }
                joinItem to if (stock == Int.MAX_VALUE) stock else (stock - usedByOthers).coerceAtLeast(0)
            }
            .maxByOrNull { it.second } ?: return null
        if (available == Int.MAX_VALUE) return null
        // A dish takes one join item per unit, and none if this item is counted at 0. Example: a
        // dish count of 3 against 2 left gives AboveMax.
        val needed = if (checkedCount > 0) modifiedCartOrderProduct.count else 0
        return rangeCheckResultMapper.map(
            RangeCheckResult.check(needed, 0..available),
            orderGroupItem
        ) { GroupJoinItemStockInvalid(context, orderProduct, joinItem, available) }
    }
}
