package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupItemStockInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupJoinItemStockInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.GroupInfoInvalidCalculator
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.obtainOrderGroupItemForCheck
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck.GroupItemStatusRangeCheckResultMapper

class GroupItemStatusCalculator(
    i18NConfig: I18NConfig,
    cartOrderDishesInCart: List<CartOrderProduct>,
    val isAddDishMode: Boolean,
    originalCartOrderDishUid: String,
    modifiedCartOrderProduct: CartOrderProduct
) {
    private val orderDish: OrderProduct
    private val productStatus: CartOrderProductStatus
    private val product: Product
    private val isProductSingleTrueSku: Boolean
    /**
     * Built before the init block below runs, because Kotlin runs property initializers and init
     * blocks in textual order.
     */
    private val groupInfoInvalidCalculator = GroupInfoInvalidCalculator(
        i18NConfig = i18NConfig,
        cartOrderDishesInCart = cartOrderDishesInCart,
        isAddDishMode = isAddDishMode,
        originalCartOrderDishUid = originalCartOrderDishUid,
        modifiedCartOrderProduct = modifiedCartOrderProduct,
        rangeCheckResultMapper = GroupItemStatusRangeCheckResultMapper()
    )

    /**
     * Returns an empty list instead of failing when the cart product is not a SpecificOrderProduct
     * or has no selected specs, since the group items come from those specs.
     */
    fun calculate(): List<GroupWithStatus> {
        val specificOrderProduct = orderDish as? SpecificOrderProduct ?: return emptyList()
        val selectedSpecs = specificOrderProduct.selectedSpecs ?: return emptyList()
        return product.groupInfo.groups
            .filter {
                !it.isAutoGenerate
            }
            .map { group ->
                val orderGroupItemForCheckList = obtainOrderGroupItemForCheck(
                    group = group,
                    selectedSpecs = selectedSpecs
                )
                val orderGroupItemWithStatus = orderGroupItemForCheckList.map { orderGroupItemForCheck ->
                    OrderGroupItemWithStatus(
                        orderGroupItem = orderGroupItemForCheck,
                        status = obtainGroupItemStatus(
                            selectType = group.toSelectType(),
                            orderGroupItem = orderGroupItemForCheck
                        ),
                        unitPriceList = obtainGroupItemWithStatusUnitPrice(orderGroupItemForCheck)
                    )
                }
                GroupWithStatus(
                    group = group,
                    orderGroupItemWithStatus = orderGroupItemWithStatus
                )
            }
    }

    /**
     * product must be assigned before isProductSingleTrueSku() is called, because that method
     * reads it, so these lines cannot be reordered.
     */
    init {
        this.orderDish = modifiedCartOrderProduct.orderProduct
        this.productStatus = modifiedCartOrderProduct.status
        this.product = orderDish.product
        this.isProductSingleTrueSku = isProductSingleTrueSku()
    }

    private fun isProductSingleTrueSku(): Boolean {
        val crossGroupCombinations = product.groupInfo.crossGroupCombinations
        if (crossGroupCombinations.size != 1) return false
        val affectedGroupList = crossGroupCombinations.first().affectedGroupList
        if (affectedGroupList.size != 1) return false
        val group = product.groupInfo.groups.firstOrNull { it.id == affectedGroupList.first() }
            ?: return false
        return !group.isAutoGenerate
    }

    private fun obtainGroupItemStatus(
        selectType: GroupingSelectType,
        orderGroupItem: OrderGroupItem
    ): GroupItemStatus {
        if (productStatus is CartOrderProductStatus.Unavailable) {
            // 商品唯一的sku不可用，则不判断剩余份数
            return GroupItemStatus.ProductUnavailable
        }
        // Items with a positive count in groups other than INGREDIENT count as Normal without
        // asking the calculator; ingredient items and items with count 0 or less are always
        // checked.
        if (selectType != GroupingSelectType.INGREDIENT && orderGroupItem.count > 0) {
            return GroupItemStatus.Normal
        } else {
            return when (
                val groupItemInvalidType = groupInfoInvalidCalculator.calculate(orderGroupItem)
            ) {
                null -> {
                    GroupItemStatus.Normal
                }

                is GroupItemStockInvalid -> {
                    // A max of 0 becomes SoldOut; any other max, for example 2, becomes Error
                    // carrying the same invalid type.
                    if (groupItemInvalidType.max == 0) {
                        GroupItemStatus.Invalid.SoldOut(groupItemInvalidType)
                    } else {
                        GroupItemStatus.Invalid.Error(groupItemInvalidType)
                    }
                }

                is GroupJoinItemStockInvalid -> {
                    if (groupItemInvalidType.max == 0) {
                        GroupItemStatus.Invalid.SoldOut(groupItemInvalidType)
                    } else {
                        GroupItemStatus.Invalid.Error(groupItemInvalidType)
                    }
                }

                else -> {
                    // Every other invalid type becomes Error whatever its values.
                    GroupItemStatus.Invalid.Error(groupItemInvalidType)
                }
            }
        }
    }

    private fun obtainGroupItemWithStatusUnitPrice(orderGroupItem: OrderGroupItem): List<AlternativePrice> {
        return if (!isProductSingleTrueSku) {
            orderGroupItem.unitPriceList
        } else {
            val groupJoinItem = product.groupInfo.crossGroupCombinations
                .flatMap {
                    it.itemInfo.items
                }
                .firstOrNull {
                    // Only a combination item that affects exactly this one item qualifies; its
                    // alternativePrices replace the item's list, and a missing match or null price
                    // info falls back to the item's own unitPriceList.
                    it.affectedItems.size == 1 &&
                            it.affectedItems.contains(orderGroupItem.item.id)
                }
            return groupJoinItem
                ?.priceInfo
                ?.alternativePrices
                ?: orderGroupItem.unitPriceList
        }
    }
}
