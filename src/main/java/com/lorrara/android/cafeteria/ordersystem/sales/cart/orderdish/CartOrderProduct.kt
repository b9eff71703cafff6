/*
 * Wraps an OrderProduct as a cart line that adds a type, a uid strategy and a status, and forwards
 * every OrderProduct member to the wrapped product by delegation. Overrides that return
 * CartOrderProduct build the new inner product and rewrap it with copy, so type, identifier and
 * status carry over.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish

import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CartOrderProductIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.CartOrderProductType
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.NormalCartOrderProductType

data class CartOrderProduct(
    internal val orderProduct: OrderProduct,
    val type: CartOrderProductType = NormalCartOrderProductType,
    val identifier: CartOrderProductIdentifier = orderProduct.selectAppropriateIdentifier(),
    val status: CartOrderProductStatus = CartOrderProductStatus.Normal()
) : OrderProduct by orderProduct {

    /**
     * A null type or identifier falls back to the primary constructor's defaults, and status is
     * always Normal here.
     */
    constructor(
        orderProduct: OrderProduct,
        type: CartOrderProductType?,
        identifier: CartOrderProductIdentifier?
    ) : this(
        orderProduct,
        type ?: NormalCartOrderProductType,
        identifier ?: orderProduct.selectAppropriateIdentifier()
    )

    override fun updateProduct(newProduct: Product): OrderProduct =
        orderProduct.updateProduct(newProduct)

    override fun updateMenuInfo(menuInfo: MenuInfo): CartOrderProduct =
        copy(orderProduct = orderProduct.updateMenuInfo(menuInfo))

    override fun updateCountBy(newCount: Int): CartOrderProduct =
        copy(orderProduct = orderProduct.updateCountBy(newCount))
}
