/*
 * Wraps another Cart and recalculates sales status on the cart state it publishes. Most mutating
 * calls are forwarded to the wrapped cart, and their Result is passed to SalesInfoUpdater, whose
 * callback writes the processed CartInfo into the private state flow exposed as cartInfoFlow.
 * Lookups ask the wrapped cart first, then answer from that processed state so callers get
 * products that carry the computed status. onMenuUpdate reruns the calculation on the last
 * published state, and count increases are checked by ProcessedCartAddToCartChecker before the
 * wrapped cart is touched.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartAutoAddToCartConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartDiscountConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartOrderProductCountDownToZeroMode
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartSectionConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.exception.AddCartOrderProductToCartFailException
import com.lorrara.android.cafeteria.projecttype.ProjectType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 包装[Cart],在购物车变化后重新计算售卖状态,并通过[cartInfoFlow]发出
 */
internal class CartWithStatusInfoImpl(
    i18NConfig: I18NConfig,
    spannedColorInt: Int,
    projectType: ProjectType,
    private val cart: Cart,
    salesDishMenuProvider: SalesDishMenuProvider,
    private val processedCartAddToCartChecker: ProcessedCartAddToCartChecker,
) : Cart {

    private val originCartInfoFlow = cart.cartInfoFlow
    /**
     * Seeded with a snapshot of the wrapped cart's current value, so collectors have a value
     * before the first recalculation. After that it is written only through the updater's
     * callback.
     */
    private val _cartInfoFlow = MutableStateFlow(originCartInfoFlow.value)
    override val cartInfoFlow = _cartInfoFlow.asStateFlow()

    /**
     * Starts as a copy of the wrapped cart's config; updateCartAutoAddToCartConfig keeps this copy
     * and the wrapped cart's config in step.
     */
    override var autoAddToCartConfig = cart.autoAddToCartConfig

    /**
     * The updateCartInfo callback is the only path by which recalculated info reaches
     * _cartInfoFlow in this class.
     */
    private val salesInfoUpdater = SalesInfoUpdater(
        i18NConfig = i18NConfig,
        spannedColorInt = spannedColorInt,
        projectType = projectType,
        salesDishMenuProvider = salesDishMenuProvider,
        updateCartInfo = { _cartInfoFlow.value = it }
    )

    /**
     * 菜单更新时,基于当前购物车信息重新计算售卖状态
     */
    internal fun onMenuUpdate() {
        // Uses the already processed state held here rather than asking the wrapped cart again, so
        // only the menu-dependent status is refreshed.
        val cartInfo = _cartInfoFlow.value
        salesInfoUpdater.updateSalesCartInfoInternal(cartInfo)
    }

    override suspend fun clearAllGoods(): Result<CartInfo> {
        // The wrapped cart's Result goes to the updater, whose callback pushes the recalculated
        // info into _cartInfoFlow; the other editing methods below follow the same pattern.
        return cart.clearAllGoods().let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun putOrderDish(
        cartSectionTag: String,
        orderDish: CartOrderProduct
    ): Result<CartInfo> {
        return cart.putOrderDish(cartSectionTag, orderDish)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun putOrderDishAll(
        cartSectionTag: String,
        orderDishes: Iterable<CartOrderProduct>
    ): Result<CartInfo> {
        return cart.putOrderDishAll(cartSectionTag, orderDishes)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun removeOrderDish(
        cartSectionTag: String,
        orderDish: CartOrderProduct
    ): Result<CartInfo> {
        return cart.removeOrderDish(cartSectionTag, orderDish)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun removeAll(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<CartInfo> {
        return cart.removeAll(cartSectionTag, predicate)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun clearCartSection(cartSectionTag: String): Result<CartInfo> {
        return cart.clearCartSection(cartSectionTag)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun putOrderDishAt(
        cartSectionTag: String,
        orderDish: CartOrderProduct,
        index: Int
    ): Result<CartInfo> {
        return cart.putOrderDishAt(cartSectionTag, orderDish, index)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun removeOrderDishAt(
        cartSectionTag: String,
        index: Int
    ): Result<CartInfo> {
        return cart.removeOrderDishAt(cartSectionTag, index)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun replaceOrderDishAll(
        cartSectionTag: String,
        orderDishes: Iterable<CartOrderProduct>
    ): Result<CartInfo> {
        return cart.replaceOrderDishAll(cartSectionTag, orderDishes)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }


    override suspend fun findOrderDishOrNull(
        cartSectionTag: String,
        id: String
    ): Result<CartOrderProduct?> {
        // If the wrapped cart finds nothing, or fails, its Result is returned unchanged.
        return cart.findOrderDishOrNull(cartSectionTag, id).onSuccess { product ->
            if (product == null) {
                return@onSuccess
            }
            // This return leaves the whole method from inside the inline onSuccess lambda. It
            // replaces the raw product with the processed one that has the same uid in the same
            // section, or with null when the section is missing from the processed state.
            return Result.success(
                _cartInfoFlow.value.dishBlankets[cartSectionTag]
                    ?.firstOrNull { it.uid() == product.uid() }
            )
        }
    }

    override suspend fun findOrderDishOrNull(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<CartOrderProduct?> {
        return cart.findOrderDishOrNull(cartSectionTag, predicate).onSuccess { product ->
            if (product == null) {
                return@onSuccess
            }

            // As in the id overload, the answer comes from the processed state, with the predicate
            // rerun on the processed products.
            return Result.success(
                _cartInfoFlow.value.dishBlankets[cartSectionTag]
                    ?.firstOrNull(predicate!!)
            )
        }
    }

    override suspend fun indexOfFirst(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<Int> {
        return cart.indexOfFirst(cartSectionTag, predicate).onSuccess { index ->
            if (index == null) {
                return@onSuccess
            }

            // The index is recomputed against the processed list of the section. It becomes -1
            // when that section is absent from the processed state.
            return Result.success(
                _cartInfoFlow.value.dishBlankets[cartSectionTag]
                    ?.indexOfFirst(predicate!!) ?: -1
            )
        }
    }

    override suspend fun indexOfLast(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<Int> {
        return cart.indexOfLast(cartSectionTag, predicate).onSuccess { index ->
            if (index == null) {
                return@onSuccess
            }

            return Result.success(
                _cartInfoFlow.value.dishBlankets[cartSectionTag]
                    ?.indexOfLast(predicate!!) ?: -1
            )
        }
    }

    override suspend fun modifyOrderDishCount(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct,
        newCount: Int,
        downToZeroMode: CartOrderProductCountDownToZeroMode
    ): Result<CartInfo> {
        // 数量增加时才校验是否可以加购
        val newCartOrderProduct = cartOrderProduct.updateCountBy(newCount)
        // The check runs only when the count rises. For example, going from 2 to 3 is checked,
        // while going from 3 to 1 skips the check.
        if (cartOrderProduct.count < newCartOrderProduct.count) {
            val failedReason = processedCartAddToCartChecker
                .checkAddToCartResultBaseOnProcessed(newCartOrderProduct, false)
            if (failedReason != null) {
                // Returning here happens before the wrapped cart is called, so neither the cart
                // nor cartInfoFlow changes on a rejected increase.
                return Result.failure(
                    AddCartOrderProductToCartFailException(
                        originProduct = cartOrderProduct,
                        failedReason = failedReason
                    )
                )
            }
        }

        return cart.modifyOrderDishCount(
            cartSectionTag = cartSectionTag,
            cartOrderProduct = cartOrderProduct,
            newCount = newCount,
            downToZeroMode = downToZeroMode
        ).let(salesInfoUpdater::updateSalesCartInfo)
    }

    override fun updateCartAutoAddToCartConfig(cartAutoAddToCartConfig: CartAutoAddToCartConfig) {
        // Only a config for the same cart section may replace the current one; a different tag
        // throws IllegalArgumentException, and neither copy is changed.
        require(cartAutoAddToCartConfig.cartSectionTag == autoAddToCartConfig.cartSectionTag) {
            "update cartSectionTag ${cartAutoAddToCartConfig.cartSectionTag} not match original cartSectionTag ${autoAddToCartConfig.cartSectionTag}"
        }
        // The local copy is set first, and the same object is then handed to the wrapped cart.
        autoAddToCartConfig = cartAutoAddToCartConfig
        cart.updateCartAutoAddToCartConfig(autoAddToCartConfig)
    }

    override suspend fun addCartSection(cartSectionConfig: CartSectionConfig): Result<CartInfo> {
        // Adding a section returns the wrapped cart's Result directly, without a sales
        // recalculation or a write to cartInfoFlow; the same holds for removing a section.
        return cart.addCartSection(cartSectionConfig)
    }

    override suspend fun removeCartSection(tag: String): Result<CartInfo> {
        return cart.removeCartSection(tag)
    }

    override suspend fun containCartSection(tag: String): Boolean {
        return cart.containCartSection(tag)
    }

    override suspend fun updateCartDiscountConfig(cartDiscountConfig: CartDiscountConfig): Result<CartInfo> {
        return cart.updateCartDiscountConfig(cartDiscountConfig)
            .let(salesInfoUpdater::updateSalesCartInfo)
    }

    override suspend fun getCartInfo(): CartInfo {
        // The plain CartInfo goes through the internal updater entry point, so the caller gets the
        // recalculated info rather than the wrapped cart's raw state.
        return cart.getCartInfo().let(salesInfoUpdater::updateSalesCartInfoInternal)
    }
}
