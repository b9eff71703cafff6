/*
 * Represents an order line for one product with a quantity, taking its unit prices from the first
 * join item and scaling them by the count for the total. The update methods return data-class
 * copies, so every change reruns the constructor and recomputes both price statuses.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.menu.data.extension.product.PriceStatus
import com.lorrara.android.cafeteria.menu.data.price.AlternativePrice
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.product.Product

data class NormalOrderProduct(
    override val product: Product,
    override val restaurantInfo: RestaurantInfo,
    override val menuInfo: MenuInfo,
    override val count: Int = 1
) : BaseOrderProduct(product) {

    override val unitPriceStatus: PriceStatus =
        PriceStatus(calculatePrice(), isPriceUnique = true)
    override val totalPriceStatus: PriceStatus =
        unitPriceStatus.run {
            // Each alternative price is multiplied on its own, so a unit list of 1200 origin and
            // 1000 member at count 3 becomes 3600 and 3000.
            this.copy(prices = this.prices.map { price ->
                price.copy(price = price.price * count)
            })
        }
    override val measureInfo: MeasureInfo = MeasureInfo(kind = MeasureType.Quantity, unit = 1)

    override fun updateMenuInfo(menuInfo: MenuInfo): OrderProduct = copy(menuInfo = menuInfo)

    override fun updateCountBy(newCount: Int): OrderProduct = copy(count = newCount)

    override fun updateProduct(newProduct: Product): OrderProduct = copy(product = newProduct)

    private fun calculatePrice(): List<AlternativePrice> =
        super.joinItemList.firstOrNull()?.priceInfo?.alternativePrices ?: emptyList()

}
