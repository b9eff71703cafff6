/*
 * Defines the common shape of an order line: the product with its menu and restaurant context, the
 * count, unit and total price statuses, specs and measure info, plus update methods that each
 * return an OrderProduct.
 */
package com.lorrara.android.cafeteria.ordersystem.orderdish

import com.lorrara.android.cafeteria.menu.data.extension.product.PriceStatus
import com.lorrara.android.cafeteria.menu.data.joinitem.JoinItem
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.product.Product

interface OrderProduct {
    val product: Product
    val productID: String
        get() = product.id
    val name: String
        get() = product.name
    val menuInfo: MenuInfo

    val restaurantInfo: RestaurantInfo
    val count: Int
    val unitPriceStatus: PriceStatus
    val totalPriceStatus: PriceStatus
    val specs: List<OrderGroupItem>
    val measureInfo: MeasureInfo
    val joinItemList: List<JoinItem>

    fun updateMenuInfo(menuInfo: MenuInfo): OrderProduct
    fun updateCountBy(newCount: Int): OrderProduct
    fun updateProduct(newProduct: Product): OrderProduct

    /**
     * For data-class implementations the value follows the content, so two equal order lines give
     * the same address.
     */
    fun address(): Int = hashCode()
}
