/*
 * Front for cart sales actions: construction wires one cart into a presenter factory and an
 * operator, and every SalesAttempt method forwards to one of those two. Add, remove and swap go to
 * the operator, which also receives the add-to-cart checker and the factory. Presenter requests go
 * straight to the factory. Both helpers share the same cart object, so what the operator changes
 * is what later presenters read.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderDishAttemptPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SalesAttempt
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CartOrderProductIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.CartOrderProductType
import com.lorrara.android.cafeteria.projecttype.ProjectType

internal class SalesAttemptImpl(
    i18NConfig: I18NConfig,
    spannedColorInt: Int,
    projectType: ProjectType,
    cart: CartWithStatusInfoImpl,
    salesDishMenuProvider: SalesDishMenuProvider,
    processedCartAddToCartChecker: ProcessedCartAddToCartChecker
) : SalesAttempt {

    /**
     * Must be declared before the operator, because property initializers run in order and the
     * operator takes this factory as an argument. It is not private, so code holding this class
     * can reach the factory directly.
     */
    val salesAttemptPresenterObtainment =
        SalesAttemptPresenterObtainment(
            i18NConfig,
            spannedColorInt,
            projectType,
            cart,
            salesDishMenuProvider
        )

    private val salesAttemptOperator =
        SalesAttemptOperator(cart, processedCartAddToCartChecker, salesAttemptPresenterObtainment)

    override suspend fun attemptAddDishToCart(
        cartSectionTag: String,
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
        type: CartOrderProductType?,
        identifier: CartOrderProductIdentifier?,
        isFlatMode: Boolean
    ): Result<CartInfo> {
        // Whatever Result the operator produces, success or failure, is returned unchanged;
        // nothing here catches or maps it.
        return salesAttemptOperator.attemptAddDishToCart(
            cartSectionTag,
            product,
            menuInfo,
            restaurantInfo,
            type,
            identifier,
            isFlatMode
        )
    }

    override suspend fun attemptRemoveDishFromCart(
        cartSectionTag: String,
        product: Product
    ): Result<CartInfo> {
        return salesAttemptOperator.attemptRemoveDishFromCart(
            cartSectionTag,
            product
        )
    }

    /**
     * The actual swap work is the caller's swapOperation lambda; this class only passes it through
     * together with the entry being replaced.
     */
    override suspend fun attemptSwapDishInCart(
        cartSectionTag: String,
        product: Product,
        needToBeSwappedCartOrderProduct: CartOrderProduct,
        swapOperation: suspend (CartOrderProduct) -> Result<CartInfo>
    ): Result<CartInfo> {
        return salesAttemptOperator.attemptSwapDishInCart(
            cartSectionTag,
            product,
            needToBeSwappedCartOrderProduct,
            swapOperation
        )
    }

    /**
     * Builds a presenter for an entry already in the cart, with add mode and flat mode both forced
     * off. The add variant below lets the caller choose flat mode instead.
     */
    override fun obtainOrderDishAttemptPresenter(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct
    ): OrderDishAttemptPresenter {
        return salesAttemptPresenterObtainment.obtainAttemptPresenter(
            cartSectionTag,
            cartOrderProduct,
            isAddDish = false,
            isFlatMode = false
        )
    }

    /**
     * Unlike the edit variant, this first builds a fresh cart entry from the product with its
     * default option selections, then wraps it in a presenter.
     */
    override fun obtainOrderDishAttemptPresenterForAdd(
        cartSectionTag: String,
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
        type: CartOrderProductType?,
        identifier: CartOrderProductIdentifier?,
        isFlatMode: Boolean
    ): OrderDishAttemptPresenter {
        return salesAttemptPresenterObtainment.obtainAttemptPresenterForAdd(
            cartSectionTag,
            product,
            menuInfo,
            restaurantInfo,
            type,
            identifier,
            isFlatMode
        )
    }
}
