/*
 * Recomputes the status of every product in a cart against the current menu, reorders each blanket
 * by status, and hands the new cart to updateCartInfo. Control flows from updateSalesCartInfo
 * through updateSalesCartInfoInternal and processCartInfo to processCartOrderDishes. That step
 * calls updateStatus once per product, and each call asks CartOrderDishStatusCalculator for a
 * status using a freshly built dish map. A failed Result passes through untouched and triggers no
 * callback.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.CartOrderDishStatusCalculator
import com.lorrara.android.cafeteria.projecttype.ProjectType

class SalesInfoUpdater(
    private val i18NConfig: I18NConfig,
    private val spannedColorInt: Int,
    private val projectType: ProjectType,
    private val salesDishMenuProvider: SalesDishMenuProvider,
    private val updateCartInfo: (CartInfo) -> Unit,
) {

    internal fun updateSalesCartInfo(
        cartInfoResult: Result<CartInfo>,
    ): Result<CartInfo> {
        // A failure (or a success holding null) returns the original result unchanged, and
        // updateCartInfo is not called.
        val originCartInfo = cartInfoResult.getOrNull() ?: return cartInfoResult

        val newCartInfo = updateSalesCartInfoInternal(originCartInfo)
        return Result.success(newCartInfo)
    }

    internal fun updateSalesCartInfoInternal(
        originCartInfo: CartInfo,
    ): CartInfo {
        val newCartInfo = processCartInfo(originCartInfo)

        // The callback fires before returning, so listeners get the new cart even if the caller
        // ignores the return value; processCartInfo alone has no side effect.
        updateCartInfo(newCartInfo)

        return newCartInfo
    }

    internal fun processCartInfo(originCartInfo: CartInfo): CartInfo {
        // Every blanket key is kept; only its product list is replaced.
        val newBlankets = originCartInfo.dishBlankets.mapValues { (_, cartOrderDishes) ->
            processCartOrderDishes(cartOrderDishes)
        }

        return originCartInfo.copy(dishBlankets = newBlankets)
    }

    private fun processCartOrderDishes(
        cartOrderDishes: List<CartOrderProduct>,
    ): List<CartOrderProduct> {
        // Each product is judged against the original list with its old statuses, not the partly
        // updated one. sortedBy is stable, so [Normal A, Invalid B, NeedConfirm C] becomes [B, C,
        // A], and ties keep their input order.
        return cartOrderDishes.map { cartOrderDish ->
            updateStatus(cartOrderDish, cartOrderDishes)
        }.sortedBy { cartOrderDish ->
            cartOrderDish.toSortOrderIndex()
        }
    }

    /**
     * Normal and ReachUpperLimit share rank 3, so they stay in their input order relative to each
     * other; because the when is an exhaustive expression, a new status type needs a branch here
     * and in updateStatus.
     */
    private fun CartOrderProduct.toSortOrderIndex(): Int {
        return when (this.status) {
            is CartOrderProductStatus.Invalid -> 0
            is CartOrderProductStatus.Unavailable -> 1
            is CartOrderProductStatus.NeedConfirm -> 2
            is CartOrderProductStatus.Normal, is CartOrderProductStatus.ReachUpperLimit -> 3
        }
    }

    /**
     * 更新[cartOrderProduct]的[CartOrderProduct.status]。
     */
    private fun updateStatus(
        cartOrderProduct: CartOrderProduct,
        cartOrderDishesInCart: List<CartOrderProduct>,
    ): CartOrderProduct {
        val newStatus = calculateCartOrderDishStatus(cartOrderDishesInCart, cartOrderProduct)
        // Only Normal and ReachUpperLimit carry a replacement product; every other status keeps
        // the old orderProduct and changes only the status.
        val newProduct = when (newStatus) {
            is CartOrderProductStatus.Invalid, is CartOrderProductStatus.NeedConfirm -> {
                null
            }
            is CartOrderProductStatus.Normal -> {
                newStatus.newProduct
            }
            is CartOrderProductStatus.ReachUpperLimit -> {
                newStatus.newProduct
            }
            is CartOrderProductStatus.Unavailable -> {
                null
            }
        }
        return if (newProduct != null) {
            cartOrderProduct.copy(
                orderProduct = cartOrderProduct.orderProduct.updateProduct(newProduct),
                status = newStatus,
            )
        } else {
            cartOrderProduct.copy(status = newStatus)
        }
    }

    private fun calculateCartOrderDishStatus(
        cartOrderDishesInCart: List<CartOrderProduct>,
        cartOrderProduct: CartOrderProduct,
    ): CartOrderProductStatus {
        // The dish map is rebuilt from every section of every restaurant for each product checked,
        // so the cost grows with menu size times cart size.
        val dishMap = salesDishMenuProvider.obtainDishMap()
        return CartOrderDishStatusCalculator(
            i18NConfig = i18NConfig,
            spannedColorInt = spannedColorInt,
            projectType = projectType,
            cartOrderDishesInCart = cartOrderDishesInCart,
            cartOrderProduct = cartOrderProduct,
            isAddDishMode = false,
            dishesMap = dishMap,
        ).calculateCartOrderDishStatus()
    }
}
