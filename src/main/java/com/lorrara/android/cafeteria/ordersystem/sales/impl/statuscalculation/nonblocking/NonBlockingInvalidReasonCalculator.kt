/*
 * Compares a cart order product with the product from the current menu and lists every change the
 * user must confirm. The changes come in a fixed order: dish name, then the summed join-item price
 * for each price type, then the group names, then the item names and prices of the selected specs.
 * Groups or items missing from the new menu are skipped here, not reported.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.nonblocking

import android.content.Context
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainSelectedJoinItems
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.DishNameChanged
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.DishPriceChanged
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.GroupItemNameChanged
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.GroupItemPriceChange
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.GroupingNameChanged
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.OrderDishInvalidReasonNonBlocking

/**
 * 菜品在新菜单中仍可售，但名称或价格变了，需要用户确认：菜品名称、所选规格组合的价格（原价与会员价）、
 * 已选规格分组与选项的名称、不属于规格组合的已选选项的价格
 */
internal class NonBlockingInvalidReasonCalculator(
    private val i18NConfig: I18NConfig,
    private val spannedColorInt: Int,
    private val orderProduct: OrderProduct,
    private val newProduct: Product
) {
    private val context: Context
        get() = i18NConfig.context

    /**
     * Only these two price types are compared, original price first, so their reasons come in this
     * order.
     */
    private val priceTypes = listOf(PriceType.OriginPrice, PriceType.LorraraVIPPrice)

    fun calculateNonBlockingInvalidReasons(): List<OrderDishInvalidReasonNonBlocking> = buildList {
        val oldName = orderProduct.product.name
        if (oldName != newProduct.name) {
            add(DishNameChanged(context, orderProduct, oldName, newProduct.name, spannedColorInt))
        }
        val oldJoinItems = orderProduct.joinItemList
        // The new product's join items that match the old selection. Ones with no match come back
        // as null and are dropped, so the new sum may cover fewer items.
        val newJoinItems = orderProduct.obtainSelectedJoinItems(newProduct).filterNotNull()
        // A price type missing on either side is skipped rather than reported. Example: old join
        // items at 10 and 5 and new ones at 10 and 6 sum to 15 and 16, giving one
        // DishPriceChanged.
        priceTypes.forEach { priceType ->
            val oldPrice = oldJoinItems.sumPriceOf(priceType) ?: return@forEach
            val newPrice = newJoinItems.sumPriceOf(priceType) ?: return@forEach
            if (oldPrice != newPrice) {
                add(
                    DishPriceChanged(
                        context, orderProduct, orderProduct.name, oldPrice, newPrice, priceType, spannedColorInt
                    )
                )
            }
        }
        if (orderProduct is SpecificOrderProduct) {
            addAll(calculateSpecReasons(orderProduct))
        }
    }

    private fun calculateSpecReasons(orderProduct: SpecificOrderProduct): List<OrderDishInvalidReasonNonBlocking> =
        buildList {
            val newGroups = newProduct.groupInfo.groups.associateBy { it.id }
            // Each selected group is compared once, even when several of its items are selected.
            orderProduct.selectedSpecs.map { it.parentGroup }.distinctBy { it.id }.forEach { oldGroup ->
                val newGroup = newGroups[oldGroup.id] ?: return@forEach
                if (newGroup.name != oldGroup.name) {
                    add(GroupingNameChanged(context, orderProduct, oldGroup, newGroup.name, spannedColorInt))
                }
            }
            // The price of a group in any combination is compared through the join-item sum above,
            // so items of these groups skip the per-item price check below.
            val combinationGroupIds = newProduct.groupInfo.crossGroupCombinations
                .flatMap { it.affectedGroupList }
                .toSet()
            // A spec whose group or item id is gone from the new product is skipped; the unique
            // calculator treats that case as blocking.
            orderProduct.selectedSpecs.forEach { spec ->
                val newItem = newGroups[spec.parentGroup.id]?.items?.firstOrNull { it.id == spec.item.id }
                    ?: return@forEach
                if (newItem.name != spec.item.name) {
                    add(GroupItemNameChanged(context, orderProduct, spec, newItem.name, spannedColorInt))
                }
                if (spec.parentGroup.id in combinationGroupIds) return@forEach
                // A missing price info gives an empty list, so that price resolves to null and
                // nothing is reported for it.
                val oldPrices = spec.item.priceInfo?.alternativePrices.orEmpty()
                val newPrices = newItem.priceInfo?.alternativePrices.orEmpty()
                priceTypes.forEach { priceType ->
                    val oldPrice = oldPrices.priceOf(priceType) ?: return@forEach
                    val newPrice = newPrices.priceOf(priceType) ?: return@forEach
                    if (oldPrice != newPrice) {
                        add(
                            GroupItemPriceChange(
                                context, orderProduct, spec, oldPrice, newPrice, priceType, spannedColorInt
                            )
                        )
                    }
                }
            }
        }

    private fun List<AlternativePrice>.priceOf(priceType: PriceType): Long? =
        firstOrNull { it.type == priceType }?.price

    /** Null when no join item has a price of that type. */
    private fun List<JoinItem>.sumPriceOf(priceType: PriceType): Long? {
        // Example: join items priced 8 and with no price of this type sum to 8; the one without a
        // price is just left out.
        val prices = mapNotNull { it.priceInfo.alternativePrices.priceOf(priceType) }
        return if (prices.isEmpty()) null else prices.sum()
    }
}
