package com.lorrara.android.cafeteria.ordersystem.sales

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.inventory.InventoryInfo
import com.lorrara.android.cafeteria.menu.data.item.Item
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.price.PriceInfo
import com.lorrara.android.cafeteria.menu.data.product.AvailableItemInfo
import com.lorrara.android.cafeteria.menu.data.product.CrossGroupCombination
import com.lorrara.android.cafeteria.menu.data.product.GroupInfo
import com.lorrara.android.cafeteria.menu.data.product.Product

/**
 * The origin price always comes first; the VIP price is added only when given, since listOfNotNull
 * drops the null entry. Every product built in these fixtures passes only an origin price.
 */
internal fun prices(origin: Long, vip: Long? = null) = PriceInfo(
    listOfNotNull(
        AlternativePrice("原价", origin, PriceType.OriginPrice),
        vip?.let { AlternativePrice("会员价", it, PriceType.LorraraVIPPrice) }
    )
)

/** A dish without specs: one auto-generated group, one join item carrying price, stock and limit. */
internal fun normalProduct(
    id: String, name: String, price: Long, stock: Int = -1, limit: Int = -1, joinLimit: Int = -1,
    kind: MeasureType = MeasureType.Quantity,
) = Product(
    id, name,
    groupInfo = GroupInfo(
        listOf(
            CrossGroupCombination(
                listOf("base-$id"),
                AvailableItemInfo(
                    listOf(
                        JoinItem(
                            "j-$id", listOf("i-$id"), limitStrategy = MinMaxConstraint(max = joinLimit),
                            inventoryInfo = InventoryInfo(stock), priceInfo = prices(price)
                        )
                    )
                )
            )
        ),
        listOf(Group("base-$id", true, "", GroupType.SKU, listOf(Item("i-$id", "", defaultCount = 1, isDefault = true))))
    ),
    measureInfo = MeasureInfo(kind, 500),
    limitStrategy = MinMaxConstraint(max = limit)
)

/** 牛肉面: size (小份 12 / 大份 15 yuan, priced by join item) and add-ons (鸡蛋 2 yuan, priced by item). */
internal fun noodle(largeStock: Int = -1, eggStock: Int = -1) = Product(
    "noodle", "牛肉面",
    groupInfo = GroupInfo(
        listOf(
            CrossGroupCombination(
                listOf("size"),
                AvailableItemInfo(
                    listOf(
                        JoinItem("j-small", listOf("small"), priceInfo = prices(1200)),
                        JoinItem("j-large", listOf("large"), inventoryInfo = InventoryInfo(largeStock), priceInfo = prices(1500))
                    )
                )
            )
        ),
        listOf(
            Group(
                "size", false, "份量", GroupType.SKU, listOf(
                    Item("small", "小份", defaultCount = 1, isDefault = true),
                    Item("large", "大份", defaultCount = 1, isDefault = false)
                )
            ),
            Group(
                "add", false, "加料", GroupType.Ingredient, listOf(
                    Item("egg", "鸡蛋", defaultCount = 0, isDefault = false, inventoryInfo = InventoryInfo(eggStock), priceInfo = prices(200))
                )
            )
        )
    )
)
