/*
 * Represents an order line for a product sold by count, with the specification items the customer
 * picked. On construction it sorts those picks into the product's group order and puts
 * findUniqueSpecs ahead of them. It also takes join items from obtainMinPriceJoinItems and fixes
 * the unit and total prices. All derived values are vals, so each update method returns a
 * data-class copy that recomputes them.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.menu.data.GroupItemIdentifier
import com.lorrara.android.cafeteria.menu.data.extension.product.PriceStatus
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainOrderGroupItems
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainMinPriceJoinItems
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.priceStatus

data class SpecificOrderProduct(
    override val product: Product,
    override val restaurantInfo: RestaurantInfo,
    override val menuInfo: MenuInfo,
    private val selectedSpecsInput: List<OrderGroupItem> = emptyList(),
    override val count: Int = 1
) : BaseOrderProduct(product) {

    // 传入的 groups 中存在 isAutoGenerate = true 的 group, 不需要将这个group作为选中的规格，一般认为该 group 不存在
    private val specsOrderMap: Map<GroupItemIdentifier, Int> =
        product.groupInfo.groups
            .filterNot { it.isAutoGenerate }
            .flatMap { obtainOrderGroupItems(it) }
            .mapIndexed { index, orderGroupItem -> orderGroupItem.toGroupItemIdentifier() to index }
            .toMap()

    val selectedSpecs: List<OrderGroupItem> = selectedSpecsInput.sortedWith(compareBy {
        specsOrderMap[it.toGroupItemIdentifier()]
    })

    override val specs: List<OrderGroupItem> =
        findUniqueSpecs() + selectedSpecs

    override val joinItemList: List<JoinItem> = obtainMinPriceJoinItems(this).joinItems
    override val measureInfo = MeasureInfo(MeasureType.Quantity, 1)
    override val unitPriceStatus: PriceStatus = priceStatus(this)
    /**
     * Each unit price is multiplied by count, so a unit price of 1200 with count 3 becomes 3600;
     * other PriceStatus fields are copied as they are.
     */
    override val totalPriceStatus: PriceStatus =
        unitPriceStatus.copy(prices = unitPriceStatus.prices.map { it.copy(price = it.price * count) })

    override fun updateMenuInfo(menuInfo: MenuInfo): OrderProduct {
        return copy(menuInfo = menuInfo)
    }

    override fun updateCountBy(newCount: Int): OrderProduct {
        return copy(count = newCount)
    }

    override fun updateProduct(newProduct: Product): OrderProduct {
        return copy(
            product = newProduct,
            selectedSpecsInput = updateSpecsByNewDish(newProduct)
        )
    }

    /**
     * Matches the current picks to the new product by item id and keeps each pick's count. A pick
     * whose id is gone is dropped, and if two groups share an id, the later group's item wins.
     */
    private fun updateSpecsByNewDish(product: Product): List<OrderGroupItem> {
        val specifications: List<OrderGroupItem> = product.groupInfo.groups.flatMap { group ->
            group.items.map { OrderGroupItem(it, group, count = 0) }
        }
        val itemIdToSpec: Map<String, OrderGroupItem> =
            specifications.associateBy { it.item.id }
        return selectedSpecs.mapNotNull { spec ->
            itemIdToSpec[spec.item.id]
                ?.copy(count = spec.count)
        }
    }
}
