/*
 * Decides whether a cart dish is blocked by quantity. It compares how many of the same product and
 * join-item combination the cart would hold against three caps: the smallest remaining stock among
 * the selected join items, the product's own maximum, and the smallest join-item maximum.
 * calculateDishInvalidReason gathers these caps and gets the total from calculateOrderDishCount.
 * When the total exceeds the tightest cap, the private mapper turns that cap into a matching
 * blocking reason; otherwise null is returned.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.blocking

import android.content.Context

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.extension.product.isSoldOut
import com.lorrara.android.cafeteria.menu.data.inventory.availableRemainingStock
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainSelectedJoinItems
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.DishInsufficientStock
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.OrderDishInvalidReasonBlocking
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.ProductJoinItemLimit
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.ProductLimit
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.ProductSkuIncomplete
import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * 阻断性失效
 * 主菜相关的限量
 */
internal class DishRelatedBlockingInvalidReasonCalculator(
    private val i18NConfig: I18NConfig,
    private val projectType: ProjectType,
    private val cartOrderDishesInCart: List<CartOrderProduct>,
    private val cartOrderProduct: CartOrderProduct,
    private val isAddDishMode: Boolean,
    private val newProduct: Product
) {

    private val i18NContext: Context
        get() = i18NConfig.context

    private val orderProduct = cartOrderProduct.orderProduct

    // ****************************************************************************
    // region main method

    fun calculateDishInvalidReason(): OrderDishInvalidReasonBlocking? {
        // A sold-out product gets no reason from this calculator, and this check runs before any
        // join item is looked at.
        if (newProduct.isSoldOut()) {
            return null
        }
        val joinItemsNullable = orderProduct.obtainSelectedJoinItems(newProduct)
        // A null entry marks a selection that no longer resolves against newProduct; only the
        // non-null entries feed the cap calculations below.
        val hadSoldOutItems = joinItemsNullable.any { it == null }
        val joinItems = joinItemsNullable.filterNotNull()
        return when {
            // 已选规格中存在无法匹配的项时，视为规格不完整
            hadSoldOutItems -> {
                ProductSkuIncomplete(i18NContext, orderProduct)
            }
            else -> {
                // At least one join item is expected here, because minOf throws on an empty list.
                val inventoryLimit = joinItems.minOf {
                    it.inventoryInfo.availableRemainingStock
                }
                // max must be non-null, since !! throws otherwise; -1 means no limit.
                val productLimit = newProduct.limitStrategy.max!!.let {
                    if (it == -1) {
                        // 因为 minBy 使用 key 来筛选，所以这里使用 Int 的最大值来代替无限，
                        // 并且为了方便读写，把转换写在了 let 里面
                        Int.MAX_VALUE
                    } else {
                        it
                    }
                }
                val joinItemLimit = joinItems.minOf {
                    it.limitStrategy.max!!.let { limit ->
                        if (limit == -1) {
                            // 因为 minBy 使用 key 来筛选，所以这里使用 Int 的最大值来代替无限，
                            // 并且为了方便读写，把转换写在了 let 里面
                            Int.MAX_VALUE
                        } else {
                            limit
                        }
                    }
                }
                val productLimitStrategy = listOf(
                    ProductLimitData(ProductLimitType.Inventory, inventoryLimit),
                    ProductLimitData(ProductLimitType.Product, productLimit),
                    ProductLimitData(ProductLimitType.JoinItem, joinItemLimit)
                )

                // Grouping by limit keeps every type that shares the smallest cap. For example,
                // inventory 5, an unlimited product (Int.MAX_VALUE) and a join-item limit of 5
                // give key 5 holding both Inventory and JoinItem.
                val minBy = productLimitStrategy.groupBy {
                    it.limit
                }.minBy {
                    it.key
                }

                // The dish blocks only when the total is strictly above the cap: with a cap of 5,
                // a total of 5 passes and 6 blocks.
                if (minBy.key >= calculateOrderDishCount()) {
                    return null
                }

                // Ties go to the smallest limitType, so only one reason is reported even when
                // several caps are equal.
                val minData = minBy.value.minBy {
                    it.limitType
                }
                minData.toOrderDishInvalidReasonBlocking()
            }
        }
    }

    // endregion main method
    // ****************************************************************************

    // ****************************************************************************
    // region internal method

    private fun calculateOrderDishCount(): Int {
        // Cart entries are matched by a key made of the product id plus the sorted join-item ids
        // joined with '-', so join items b,a and a,b both give 'p1/a-b'. The cart side uses each
        // entry's own product id, while the target uses newProduct.id with this dish's join items.
        return cartOrderDishesInCart.filter {
            "${it.product.id}/${it.joinItemList.sortedBy { joinItem ->
                joinItem.id
            }.joinToString("-") { joinItem ->
                joinItem.id
            }}" == "${newProduct.id}/${cartOrderProduct.joinItemList.sortedBy {
                it.id
            }.joinToString("-") {
                it.id
            }}"
        }.run {
            if (isAddDishMode) {
                this.sumOf { it.count }
            } else {
                // Outside add mode, the dish being edited is already in the cart, so its entry is
                // dropped by uid to avoid counting it twice. For example, an edited entry now at 4
                // next to a matching entry of 3 gives a total of 7.
                this.filter {
                    it.uid() != cartOrderProduct.uid()
                }.sumOf { it.count }
            }
        } + cartOrderProduct.count
    }

    /**
     * Each limit type maps to its own blocking reason, which carries the cap that was exceeded.
     */
    private fun ProductLimitData.toOrderDishInvalidReasonBlocking(): OrderDishInvalidReasonBlocking =
        when (limitType) {
            ProductLimitType.Inventory -> {
                DishInsufficientStock(
                    i18NContext, projectType, orderProduct, limit
                )
            }
            ProductLimitType.Product -> {
                ProductLimit(
                    i18NContext, projectType, orderProduct, limit
                )
            }
            ProductLimitType.JoinItem -> {
                ProductJoinItemLimit(
                    i18NContext, projectType, orderProduct, limit
                )
            }
        }

    // endregion internal method
    // ****************************************************************************
}
