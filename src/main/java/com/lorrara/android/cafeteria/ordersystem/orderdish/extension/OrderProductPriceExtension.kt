/*
 * Prices an order product as AlternativePrice lists. priceStatus takes join items from
 * obtainMinPriceJoinItems and adds the prices of specs outside every cross-group combination.
 * sumPrices then folds all parts into an origin total plus, at most, one VIP total. The accessors
 * read those entries back.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish.extension

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.menu.data.extension.product.PriceStatus
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct

/**
 * 一份菜品的价格：选中的 join item（规格组合）的价格，加上不属于任何组合的规格选项的价格乘以
 * 其数量（如加料）。各部分按价格类型相加；只要有一部分有会员价就给出会员价，没有会员价的部分按原价计。
 */
fun priceStatus(orderProduct: OrderProduct): PriceStatus {
    val minPriceJoinItems = obtainMinPriceJoinItems(orderProduct)
    // Groups covered by a combination are priced through their join item. Their spec items are
    // filtered out below so they are not charged twice.
    val combinationGroupIds = orderProduct.product.groupInfo.crossGroupCombinations
        .flatMap { it.affectedGroupList }
        .toSet()
    val specPrices = orderProduct.specs
        .filter { it.parentGroup.id !in combinationGroupIds }
        .map { it.totalPriceList }
    return PriceStatus(
        prices = sumPrices(minPriceJoinItems.joinItems.map { it.priceInfo.alternativePrices } + specPrices),
        isPriceUnique = minPriceJoinItems.isUnique,
        isPriceDisabled = minPriceJoinItems.isDisabled
    )
}

/** 单价中的原价，没有时为 0 */
fun OrderProduct.originUnitPrice(): Long =
    unitPriceStatus.prices.firstOrNull { it.type == PriceType.OriginPrice }?.price ?: 0L

/** 总价中的原价，没有时为 0 */
fun OrderProduct.originTotalPrice(): Long =
    totalPriceStatus.prices.firstOrNull { it.type == PriceType.OriginPrice }?.price ?: 0L

/** 总价中的特价（原价以外的价格），没有时为 null */
fun OrderProduct.specialTotalPrice(): Long? =
    totalPriceStatus.prices.firstOrNull { it.type != PriceType.OriginPrice }?.price

/**
 * Each inner list holds one part's prices. Example: parts [origin 1000, VIP 800] and [origin 200]
 * give origin 1200 and VIP 1000. The second part falls back to its origin price.
 */
private fun sumPrices(priceLists: List<List<AlternativePrice>>): List<AlternativePrice> {
    if (priceLists.all { it.isEmpty() }) return emptyList()
    val originPrices = priceLists.map { prices -> prices.firstOrNull { it.type == PriceType.OriginPrice } }
    val vipPrices = priceLists.map { prices -> prices.firstOrNull { it.type == PriceType.LorraraVIPPrice } }
    val originPrice = AlternativePrice(
        name = originPrices.firstNotNullOfOrNull { it }?.name ?: "原价",
        price = originPrices.sumOf { it?.price ?: 0L },
        type = PriceType.OriginPrice
    )
    // The VIP entry keeps the name and type of the first VIP price found. Only its price is
    // replaced with the sum.
    val firstVipPrice = vipPrices.firstNotNullOfOrNull { it } ?: return listOf(originPrice)
    val vipPrice = firstVipPrice.copy(
        price = priceLists.indices.sumOf { index -> (vipPrices[index] ?: originPrices[index])?.price ?: 0L }
    )
    return listOf(originPrice, vipPrice)
}
