/*
 * Decides which CartOrderProductStatus a cart line gets by running checks in a fixed order of
 * severity. The current product is resolved from dishesMap, or kept as it is when unknown. It is
 * then checked for unique reasons that make it Unavailable, for blocking reasons that make it
 * Invalid, and for non-blocking reasons that need confirmation. Only when all of these pass is a
 * copy of the line raised by increase() checked against the blocking rules again, to tell whether
 * the line can still grow or has hit its limit.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.extension.product.isUnknown
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainSelectedJoinItems
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.increase
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.blocking.BlockingInvalidReasonCalculator
import com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.nonblocking.NonBlockingInvalidReasonCalculator
import com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.unique.UniqueBlockingInvalidReasonCalculator
import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * cartOrderDishesInCart is the whole cart, passed on so that blocking checks can weigh other
 * lines. dishesMap is keyed first by restaurant snowflake id, then by product id.
 */
internal class CartOrderDishStatusCalculator(
    private val i18NConfig: I18NConfig,
    private val spannedColorInt: Int,
    private val projectType: ProjectType,
    private val cartOrderDishesInCart: List<CartOrderProduct>,
    private val cartOrderProduct: CartOrderProduct,
    private val isAddDishMode: Boolean,
    private val dishesMap: Map<String, Map<String, Product>>
) {

    private val orderProduct = cartOrderProduct.orderProduct

    /**
     * An unknown product is returned unchanged because it has no catalog entry to refresh from.
     * Otherwise the product is looked up by restaurant and then by product id, which yields null
     * when either key is missing.
     */
    private fun getNewProduct(): Product? {
        return if (orderProduct.product.isUnknown) {
            orderProduct.product
        } else {
            dishesMap[orderProduct.restaurantInfo.restaurantSnowflakeId]
                ?.get(orderProduct.productID)
        }
    }

    private fun getUniqueBlockingInvalidReasonCalculator(): UniqueBlockingInvalidReasonCalculator {
        return UniqueBlockingInvalidReasonCalculator(
            i18NConfig = i18NConfig,
            spannedColorInt = spannedColorInt,
            orderProduct = orderProduct,
            newProduct = getNewProduct()
        )
    }

    private fun obtainBlockingReasonCalculator(
        newDish: Product
    ): BlockingInvalidReasonCalculator {
        return BlockingInvalidReasonCalculator(
            i18NConfig = i18NConfig,
            projectType = projectType,
            cartOrderDishesInCart = cartOrderDishesInCart,
            cartOrderProduct = cartOrderProduct,
            isAddDishMode = isAddDishMode,
            newDish = newDish
        )
    }

    private fun obtainNonBlockingReasonCalculator(
        newProduct: Product
    ): NonBlockingInvalidReasonCalculator {
        return NonBlockingInvalidReasonCalculator(
            i18NConfig,
            spannedColorInt,
            orderProduct,
            newProduct
        )
    }

    fun calculateCartOrderDishStatus(): CartOrderProductStatus {
        val newDishOrNull = getNewProduct()

        val uniqueNonBlockingInvalidReason =
            getUniqueBlockingInvalidReasonCalculator().calculateUniqueNonBlockingReasons()
        if (uniqueNonBlockingInvalidReason != null) {
            return CartOrderProductStatus.Unavailable(
                projectType = projectType,
                invalidReason = uniqueNonBlockingInvalidReason
            )
        }

        // Assumes the unique check returned a reason whenever the product could not be resolved.
        // If a null reaches this line, requireNotNull throws IllegalArgumentException.
        val newDish = requireNotNull(newDishOrNull)

        // 菜品库存
        val remainTotal = obtainRemainTotal(newDish)

        // Blocking reasons are checked only after unique ones and take precedence over
        // non-blocking ones. remainTotal is computed before this so that the Invalid status can
        // still carry stock.
        val blockingInvalidReason =
            obtainBlockingReasonCalculator(newDish = newDish).calculateBlockingReason()
        if (blockingInvalidReason != null) {
            return CartOrderProductStatus.Invalid(
                invalidReason = blockingInvalidReason,
                remainTotal
            )
        }

        val nonBlockingInvalidReasons = obtainNonBlockingReasonCalculator(newDish)
            .calculateNonBlockingInvalidReasons()

        return if (nonBlockingInvalidReasons.isNotEmpty()) {
            CartOrderProductStatus.NeedConfirm(
                projectType = projectType,
                newProduct = newDish,
                invalidReasons = nonBlockingInvalidReasons,
                remainTotal
            )
        } else {
            // Simulates adding one more unit. If the raised line would break a blocking rule, the
            // current line is still valid but has reached its upper limit.
            val cartOrderDishTemp = cartOrderProduct.increase()

            val increaseBlockingInvalidReason =
                BlockingInvalidReasonCalculator(
                    i18NConfig = i18NConfig,
                    projectType = projectType,
                    cartOrderDishesInCart = cartOrderDishesInCart,
                    cartOrderProduct = cartOrderDishTemp,
                    isAddDishMode = isAddDishMode,
                    newDish = newDish
                ).calculateBlockingReason()

            // Non-null only when the resolved product differs from the stored one by equals, which
            // tells the caller that the line should take the refreshed product.
            val internalNeedUpdatedDish =
                if (newDish != orderProduct.product) newDish else null

            if (increaseBlockingInvalidReason != null) {
                CartOrderProductStatus.ReachUpperLimit(
                    invalidReason = increaseBlockingInvalidReason,
                    newProduct = internalNeedUpdatedDish,
                    remainTotal
                )
            } else {
                CartOrderProductStatus.Normal(
                    remainTotal = remainTotal,
                    newProduct = internalNeedUpdatedDish
                )
            }
        }
    }

    /**
     * Returns the lowest remainingStock among the selected join items resolved against newDish,
     * skipping nulls. For example, stocks 5, 2 and 8 give 2. With no items it returns -1, which
     * keeps that case distinct from a real stock of 0.
     */
    private fun obtainRemainTotal(newDish: Product): Int {
        var minRemainingStock: Int? = null
        orderProduct.obtainSelectedJoinItems(
            newDish
        ).filterNotNull()
            .forEach {
                if (minRemainingStock == null ||
                    minRemainingStock!! > it.inventoryInfo.remainingStock
                ) {
                    minRemainingStock = it.inventoryInfo.remainingStock
                }
            }
        return minRemainingStock ?: -1
    }
}
