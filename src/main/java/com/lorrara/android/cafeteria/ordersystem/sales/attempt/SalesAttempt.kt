/*
 * Declares attempt operations that try to add, remove or swap a product in a cart section and
 * report the resulting cart as Result<CartInfo>, alongside non-suspending factories for the
 * presenters that show these attempts.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CartOrderProductIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.CartOrderProductType

/**
 * The add method and the add-presenter method share the same defaults (no type, no identifier,
 * isFlatMode false); in Kotlin, implementations inherit these defaults and cannot redeclare them.
 * The swap attempt takes the caller's swapOperation, a suspending function that receives a
 * CartOrderProduct and returns a cart result, so the caller supplies the actual swap step.
 */
interface SalesAttempt {

    /* 尝试加入购物车 */

    /**
     * 尝试加入购物车，根据不同类型的产品可加入限制，返回加入购物车状态
     */
    suspend fun attemptAddDishToCart(
        cartSectionTag: String,
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
        type: CartOrderProductType? = null,
        identifier: CartOrderProductIdentifier? = null,
        isFlatMode: Boolean = false
    ): Result<CartInfo>

    /**
     * 获得尝试加入购物车 Presenter
     */
    fun obtainOrderDishAttemptPresenterForAdd(
        cartSectionTag: String,
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
        type: CartOrderProductType? = null,
        identifier: CartOrderProductIdentifier? = null,
        isFlatMode: Boolean = false
    ): OrderDishAttemptPresenter


    /* 尝试从购物车删除 */

    /**
     * 尝试从购物车删除
     */
    suspend fun attemptRemoveDishFromCart(
        cartSectionTag: String,
        product: Product
    ): Result<CartInfo>

    /* 尝试交换 */

    /**
     * 尝试交换
     */
    suspend fun attemptSwapDishInCart(
        cartSectionTag: String,
        product: Product,
        needToBeSwappedCartOrderProduct: CartOrderProduct,
        swapOperation: suspend (CartOrderProduct) -> Result<CartInfo>
    ): Result<CartInfo>

    /**
     * 获得菜品尝试加入购物车Presenter
     */
    fun obtainOrderDishAttemptPresenter(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct
    ): OrderDishAttemptPresenter
}
