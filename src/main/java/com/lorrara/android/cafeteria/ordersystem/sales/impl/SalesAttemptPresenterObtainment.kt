/*
 * Builds order-dish presenters, each wrapping a new OrderDishAttemptOperator configured with the
 * shared cart, the per-restaurant dish map flow and the locale settings. A candidate cart entry is
 * first made from a product and its default option choices. It is then handed to an operator along
 * with the cart's current dishes flattened into one list, and finally to
 * OrderDishAttemptPresenterImpl. The add, edit and swap paths differ only in the add-mode flag,
 * the flat-mode flag, and whether a replaced entry's uid and a swap callback are passed.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderDishAttemptPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl.OrderDishAttemptPresenterImpl
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.operator.OrderDishAttemptOperator
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CartOrderProductIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.CartOrderProductType
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.projecttype.ProjectType

internal class SalesAttemptPresenterObtainment(
    private val i18NConfig: I18NConfig,
    private val spannedColorInt: Int,
    private val projectType: ProjectType,
    private val cart: CartWithStatusInfoImpl,
    private val salesDishMenuProvider: SalesDishMenuProvider
) {

    private val i18nContext: Context get() = i18NConfig.context

    /**
     * The new product inherits the replaced entry's menu, restaurant, type and identifier, so only
     * the dish and its default options differ. The operator receives the old entry's uid and runs
     * outside add mode.
     */
    fun obtainAttemptPresenterForSwap(
        cartSectionTag: String,
        product: Product,
        originCartOrderProduct: CartOrderProduct,
        swapOperation: suspend (CartOrderProduct) -> Result<CartInfo>
    ): OrderDishAttemptPresenter {
        val attemptCartOrderProduct = obtainAttemptCartOrderDish(
            product,
            originCartOrderProduct.menuInfo,
            originCartOrderProduct.restaurantInfo,
            originCartOrderProduct.type,
            originCartOrderProduct.identifier
        )

        // The cart's dishes are read from the flow's current value once, at this point. The
        // operator therefore works with the cart as it stood when the presenter was built.
        val operator = OrderDishAttemptOperator(
            i18NConfig,
            spannedColorInt,
            projectType,
            cart.cartInfoFlow.value.dishBlankets.flatMap { it.value },
            attemptCartOrderProduct,
            salesDishMenuProvider.dishesMapFlowByRestaurant,
            isAddDishMode = false,
            originalCartOrderDishUid = originCartOrderProduct.uid()
        )

        return OrderDishAttemptPresenterImpl(
            i18NConfig,
            cart,
            operator,
            cartSectionTag,
            isFlatMode = false,
            swapOperation
        )
    }

    fun obtainAttemptPresenterForAdd(
        cartSectionTag: String,
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
        type: CartOrderProductType?,
        identifier: CartOrderProductIdentifier?,
        isFlatMode: Boolean
    ): OrderDishAttemptPresenter {
        // Builds the entry from the product, then delegates with isAddDish fixed to true; flat
        // mode is passed through from the caller.
        return obtainAttemptPresenter(
            cartSectionTag,
            obtainAttemptCartOrderDish(
                product,
                menuInfo,
                restaurantInfo,
                type,
                identifier
            ),
            isAddDish = true,
            isFlatMode
        )
    }

    /**
     * Shared by the add path and by SalesAttemptImpl's edit path. The swap path builds its own
     * presenter because it also needs the callback and the original uid.
     */
    fun obtainAttemptPresenter(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct,
        isAddDish: Boolean,
        isFlatMode: Boolean
    ): OrderDishAttemptPresenter {
        val operator = obtainAttemptOperator(cartOrderProduct, isAddDish)

        return OrderDishAttemptPresenterImpl(
            i18NConfig,
            cart,
            operator,
            cartSectionTag,
            isFlatMode
        )
    }

    /**
     * Type and identifier may be null and are stored as given. Options come only from the
     * product's defaults, not from any earlier selection.
     */
    fun obtainAttemptCartOrderDish(
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
        type: CartOrderProductType?,
        identifier: CartOrderProductIdentifier?
    ): CartOrderProduct {
        val defaultSpecs = obtainDefaultSpecs(product)
        val specificOrderProduct = SpecificOrderProduct(
            product,
            restaurantInfo,
            menuInfo,
            defaultSpecs
        )
        return CartOrderProduct(specificOrderProduct, type, identifier)
    }

    /**
     * isAddDish defaults to false, so a call that omits it builds an operator for editing. The
     * cart snapshot is taken at call time, as in the swap path.
     */
    fun obtainAttemptOperator(
        cartOrderProduct: CartOrderProduct,
        isAddDish: Boolean = false
    ): OrderDishAttemptOperator {
        return OrderDishAttemptOperator(
            i18NConfig,
            spannedColorInt,
            projectType,
            cart.cartInfoFlow.value.dishBlankets.flatMap { it.value },
            cartOrderProduct,
            salesDishMenuProvider.dishesMapFlowByRestaurant,
            isAddDish
        )
    }

    // Default-selected items of the product's non-auto-generated groups
    private fun obtainDefaultSpecs(product: Product): List<OrderGroupItem> {
        return product.groupInfo.groups.filterNot { it.isAutoGenerate }.map { group ->
            group.items.filter { it.isDefault && it.defaultCount > 0 }
                .takeIf { it.isNotEmpty() }?.map { item ->
                    OrderGroupItem(item, group, item.defaultCount)
                }
        }.filterNotNull().flatten()
    }
}
