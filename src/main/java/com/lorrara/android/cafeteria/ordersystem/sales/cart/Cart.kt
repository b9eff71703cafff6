/*
 * Declares the contract for a cart split into sections addressed by string tags, each holding an
 * ordered list of CartOrderProduct entries. Callers observe the cart through cartInfoFlow, and
 * most changes are suspend calls that return a Result wrapping the resulting CartInfo. The
 * companion invoke turns Cart(config) into a CartImpl, and both count helpers pass their work to
 * modifyOrderDishCount.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import com.lorrara.android.cafeteria.ordersystem.sales.cart.impl.CartImpl
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import kotlinx.coroutines.flow.StateFlow

interface Cart {
    companion object {
        /**
         * Operator invoke lets callers write Cart(builder) like a constructor call while getting a
         * CartImpl, so they depend only on this interface.
         */
        operator fun invoke(cartSectionConfigBuilder: CartConfigBuilder): Cart {
            return CartImpl(cartSectionConfigBuilder)
        }
    }

    val cartInfoFlow: StateFlow<CartInfo>

    var autoAddToCartConfig: CartAutoAddToCartConfig

    suspend fun addCartSection(cartSectionConfig: CartSectionConfig): Result<CartInfo>

    suspend fun removeCartSection(tag: String): Result<CartInfo>

    suspend fun containCartSection(tag: String): Boolean

    suspend fun clearCartSection(cartSectionTag: String): Result<CartInfo>

    suspend fun findOrderDishOrNull(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean,
    ): Result<CartOrderProduct?>

    suspend fun findOrderDishOrNull(
        cartSectionTag: String,
        id: String,
    ): Result<CartOrderProduct?>

    /**
     * The Result wraps a position in the tagged section's list; the value used when nothing
     * matches is set by the implementation.
     */
    suspend fun indexOfFirst(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean,
    ): Result<Int>

    suspend fun indexOfLast(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean,
    ): Result<Int>

    /**
     * Takes an explicit position, unlike putOrderDish, which leaves placement to the
     * implementation.
     */
    suspend fun putOrderDishAt(
        cartSectionTag: String,
        orderDish: CartOrderProduct,
        index: Int,
    ): Result<CartInfo>

    suspend fun putOrderDish(
        cartSectionTag: String,
        orderDish: CartOrderProduct,
    ): Result<CartInfo>

    suspend fun removeOrderDishAt(cartSectionTag: String, index: Int): Result<CartInfo>

    suspend fun removeOrderDish(
        cartSectionTag: String,
        orderDish: CartOrderProduct,
    ): Result<CartInfo>

    suspend fun removeAll(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean,
    ): Result<CartInfo>

    suspend fun replaceOrderDishAll(
        cartSectionTag: String,
        orderDishes: Iterable<CartOrderProduct>,
    ): Result<CartInfo>

    suspend fun putOrderDishAll(
        cartSectionTag: String,
        orderDishes: Iterable<CartOrderProduct>,
    ): Result<CartInfo>

    suspend fun increaseOrderDishCount(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct,
    ): Result<CartInfo> {
        // The new count comes from the argument's own count, not from the cart's stored entry: a
        // product passed with count 2 gives newCount 3.
        return modifyOrderDishCount(
            cartSectionTag = cartSectionTag,
            cartOrderProduct = cartOrderProduct,
            newCount = cartOrderProduct.count + 1,
        )
    }

    suspend fun decreaseOrderDishCount(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct,
        downToZeroMode: CartOrderProductCountDownToZeroMode = CartOrderProductCountDownToZeroMode.RemoveCartOrderProduct,
    ): Result<CartInfo> {
        // A product with count 1 gives newCount 0, so downToZeroMode is passed on for
        // modifyOrderDishCount to decide what happens at zero; RemoveCartOrderProduct is the
        // default.
        return modifyOrderDishCount(
            cartSectionTag = cartSectionTag,
            cartOrderProduct = cartOrderProduct,
            newCount = cartOrderProduct.count - 1,
            downToZeroMode = downToZeroMode,
        )
    }

    /**
     * Both count helpers route here, so an implementation that overrides only this method also
     * changes how increase and decrease behave.
     */
    suspend fun modifyOrderDishCount(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct,
        newCount: Int,
        downToZeroMode: CartOrderProductCountDownToZeroMode = CartOrderProductCountDownToZeroMode.RemoveCartOrderProduct,
    ): Result<CartInfo>

    suspend fun updateCartDiscountConfig(cartDiscountConfig: CartDiscountConfig): Result<CartInfo>

    /**
     * Unlike most members, returns CartInfo directly rather than wrapped in a Result.
     */
    suspend fun getCartInfo(): CartInfo

    suspend fun clearAllGoods(): Result<CartInfo>

    fun updateCartAutoAddToCartConfig(cartAutoAddToCartConfig: CartAutoAddToCartConfig)
}
