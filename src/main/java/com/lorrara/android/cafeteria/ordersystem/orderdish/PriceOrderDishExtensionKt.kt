/*
 * Builds ad hoc order lines from a bare price rather than from a menu product. The price is first
 * discounted by a percentage, then wrapped in a synthetic Product whose single SKU group, single
 * item and single join item all share the id "-1". The result is returned as a NormalOrderProduct
 * with the given menu, restaurant and count.
 */
@file:JvmName("PriceOrderDishExtensionKt")

package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.extension.product.UNKNOWN_PRODUCT_ID
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.inventory.InventoryInfo
import com.lorrara.android.cafeteria.menu.data.item.Item
import com.lorrara.android.cafeteria.menu.data.item.ItemConstraintInfo
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItemExtraInfo
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.price.PriceInfo
import com.lorrara.android.cafeteria.menu.data.product.AvailableItemInfo
import com.lorrara.android.cafeteria.menu.data.product.CrossGroupCombination
import com.lorrara.android.cafeteria.menu.data.product.GroupInfo
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText

/**
 * Sentinel discount meaning the price is used unchanged.
 */
const val NO_DISCOUNT = -1

/**
 * Treats discount as a percentage of the price with integer division, so 1999 at 85 gives 169915 /
 * 100 = 1699. With isIndividual the result is floored at 1, so 1 at 50 gives 0 and is raised to 1;
 * otherwise the floor is 0.
 */
fun calculateDiscountPrice(originPrice: Long, discount: Int, isIndividual: Boolean = false): Long {
    // NO_DISCOUNT returns the original price directly, which also skips the floor.
    val discountRatio = discount.takeUnless { it == NO_DISCOUNT } ?: return originPrice
    return (originPrice * discountRatio / 100).coerceAtLeast(if (isIndividual) 1 else 0)
}

/**
 * The join item holds the price as its only alternative price, typed as origin price, and the
 * product's name is built from the formatted price text.
 */
private fun createPriceDish(price: Long): Product {
    return Product(
        id = UNKNOWN_PRODUCT_ID,
        name = price.asPriceText() + " 元餐品",
        groupInfo = GroupInfo(
            crossGroupCombinations = listOf(
                CrossGroupCombination(
                    affectedGroupList = listOf("-1"),
                    itemInfo = AvailableItemInfo(
                        items = listOf(
                            JoinItem(
                                id = "-1",
                                affectedItems = listOf("-1"),
                                extra = JoinItemExtraInfo("", ""),
                                limitStrategy = MinMaxConstraint(),
                                inventoryInfo = InventoryInfo(-1),
                                priceInfo = PriceInfo(
                                    alternativePrices = listOf(
                                        AlternativePrice(
                                            name = "原价",
                                            price = price,
                                            type = PriceType.OriginPrice
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            ),
            groups = buildList {
                // The one generated SKU group holds one item that is selected by default with a
                // count of 1 and a maximum of 1, matching the join item's affected ids.
                add(
                    Group(
                        id = "-1",
                        isAutoGenerate = true,
                        name = "",
                        type = GroupType.SKU,
                        items = listOf(
                            Item(
                                id = "-1",
                                name = "",
                                constraint = ItemConstraintInfo(MinMaxConstraint(max = 1)),
                                defaultCount = 1,
                                isDefault = true
                            )
                        )
                    )
                )
            }
        ),
        measureInfo = MeasureInfo(kind = MeasureType.Quantity, unit = 1),
        limitStrategy = MinMaxConstraint()
    )
}

fun createOrderDishByPrice(
    menuInfo: MenuInfo,
    restaurantInfo: RestaurantInfo,
    count: Int,
    originPrice: Long,
    discount: Int
): NormalOrderProduct {
    // Passing true means any real discount leaves a price of at least 1.
    val product = createPriceDish(calculateDiscountPrice(originPrice, discount, true))
    // Count is passed through as given; NormalOrderProduct multiplies its total by it.
    return NormalOrderProduct(
        product = product,
        restaurantInfo = restaurantInfo,
        menuInfo = menuInfo,
        count = count
    )
}
