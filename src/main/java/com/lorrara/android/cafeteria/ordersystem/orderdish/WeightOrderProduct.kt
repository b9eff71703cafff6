/*
 * Represents an order line for a product sold by weight, with count fixed at 1. The total comes
 * from scaling each unit price by the stored weight against the product's measure unit. Prices are
 * computed once at construction, so updateWeight and updateProduct return copies to get fresh
 * totals.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.menu.data.extension.product.PriceStatus
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.price.getMultiplier
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.priceStatus

data class WeightOrderProduct(
    override val product: Product,
    override val restaurantInfo: RestaurantInfo,
    override val menuInfo: MenuInfo,
    val weight: Int
) : BaseOrderProduct(product) {

    override val count: Int = 1
    override val unitPriceStatus: PriceStatus = priceStatus(this)
    override val measureInfo: MeasureInfo = product.measureInfo
    override val totalPriceStatus = unitPriceStatus.copy(
        prices = unitPriceStatus.prices.map { it.copy(price = calculateWeightedPrice(it.price)) }
    )

    override fun updateMenuInfo(menuInfo: MenuInfo): OrderProduct {
        return copy(menuInfo = menuInfo)
    }

    /**
     * Weighed items always keep a count of 1, so the requested count is ignored.
     */
    override fun updateCountBy(newCount: Int): OrderProduct {
        return this
    }

    override fun updateProduct(newProduct: Product): OrderProduct {
        return copy(product = newProduct)
    }

    fun updateWeight(newWeight: Int): WeightOrderProduct {
        return copy(weight = newWeight)
    }

    private fun calculateWeightedPrice(unitPrice: Long): Long {
        return when (measureInfo.kind) {
            // Quantity or unknown measure kinds give a total of 0.
            MeasureType.Quantity, MeasureType.UNKNOWN__ -> 0L
            else -> {
                if (weight == 0) {
                    return 0L
                }
                // A zero unit counts as 1 to avoid dividing by zero. With unit price 500, weight
                // 250, unit 100 and a multiplier of 1, the total is 1250; any result below 1 is
                // raised to 1.
                val baseQuantity = measureInfo.unit.takeIf { it != 0 } ?: 1
                (unitPrice * weight / (baseQuantity * measureInfo.kind.getMultiplier()))
                    .coerceAtLeast(1L) // 金额最少为 1
            }
        }
    }
}
