/*
 * Defines the sales facade that joins cart editing (Cart) with add, remove and swap attempts
 * (SalesAttempt), and adds menu refresh and confirmation presenters. The companion's invoke
 * operator builds the implementation, so callers write Sales(config). That factory creates one
 * CartImpl and one SalesDishMenuProvider and hands the same two instances to every layer it
 * builds, so all layers share cart contents and menu data. The count overrides at the end forward
 * to Cart's default bodies under the parameter names Cart uses.
 */
package com.lorrara.android.cafeteria.ordersystem.sales

import com.lorrara.android.cafeteria.menu.data.menucalendar.Section
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderNeedToConfirmPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SalesAttempt
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartConfigBuilder
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartOrderProductCountDownToZeroMode
import com.lorrara.android.cafeteria.ordersystem.sales.cart.impl.CartImpl
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.impl.CartWithStatusInfoImpl
import com.lorrara.android.cafeteria.ordersystem.sales.impl.ProcessedCartAddToCartChecker
import com.lorrara.android.cafeteria.ordersystem.sales.impl.SalesAttemptImpl
import com.lorrara.android.cafeteria.ordersystem.sales.impl.SalesDishMenuProvider
import com.lorrara.android.cafeteria.ordersystem.sales.impl.SalesImpl

interface Sales : Cart, SalesAttempt {

    companion object {

        /**
         * Build order follows the dependencies: the add-to-cart checker needs the raw cart, the
         * status-info layer needs the checker, and the attempt layer needs both. Moving a
         * constructor above its inputs would not compile.
         */
        operator fun invoke(cartConfigBuilder: CartConfigBuilder): Sales {
            val projectType = cartConfigBuilder.projectType
            val cart = CartImpl(cartConfigBuilder)
            val salesDishMenuProvider = SalesDishMenuProvider()
            val internalCartAddToCartChecker = ProcessedCartAddToCartChecker(
                i18NConfig = cartConfigBuilder.i18NConfig,
                spannedColorInt = cartConfigBuilder.spannedColorInt,
                projectType = projectType,
                cart = cart,
                dishMenuProvider = salesDishMenuProvider
            )
            val cartWithStatusInfoInterface = CartWithStatusInfoImpl(
                i18NConfig = cartConfigBuilder.i18NConfig,
                spannedColorInt = cartConfigBuilder.spannedColorInt,
                projectType = projectType,
                cart = cart,
                salesDishMenuProvider = salesDishMenuProvider,
                processedCartAddToCartChecker = internalCartAddToCartChecker
            )
            // The attempt layer gets the status-info wrapper as its cart, not the raw CartImpl, so
            // it works through that wrapper.
            val salesAttemptInterface = SalesAttemptImpl(
                i18NConfig = cartConfigBuilder.i18NConfig,
                spannedColorInt = cartConfigBuilder.spannedColorInt,
                projectType = projectType,
                cart = cartWithStatusInfoInterface,
                salesDishMenuProvider = salesDishMenuProvider,
                processedCartAddToCartChecker = internalCartAddToCartChecker
            )
            // The returned SalesImpl receives the config, the status-info wrapper, the shared menu
            // provider and the attempt layer, but not the raw CartImpl or the checker.
            return SalesImpl(
                cartSectionConfigBuilder = cartConfigBuilder,
                cartWithStatusInfoImpl = cartWithStatusInfoInterface,
                salesDishMenuProvider = salesDishMenuProvider,
                attempt = salesAttemptInterface
            )
        }
    }

    /**
     * menu updated
     */
    fun onMenuUpdated(
        restaurantId: String,
        sections: List<Section>
    )

    suspend fun modifyCartOrderDishToCorrect(): Result<CartInfo>

    /**
     * 获得下单展示用的Presenter
     */
    fun obtainOrderNeedToConfirmPresenter(
        needToConfirmCartOrderProducts: List<CartOrderProduct>
    ): OrderNeedToConfirmPresenter


    /**
     * Sales names the parameter product and passes it on as cartOrderProduct; the qualified
     * super<Cart> call explicitly selects Cart's inherited body, since Sales has two supertypes.
     */
    override suspend fun increaseOrderDishCount(
        cartSectionTag: String,
        product: CartOrderProduct
    ): Result<CartInfo> {
        return super<Cart>.increaseOrderDishCount(
            cartSectionTag = cartSectionTag,
            cartOrderProduct = product
        )
    }

    /**
     * Same forwarding as above, mapping countDownToZeroMode onto Cart's downToZeroMode.
     */
    override suspend fun decreaseOrderDishCount(
        cartSectionTag: String,
        product: CartOrderProduct,
        countDownToZeroMode: CartOrderProductCountDownToZeroMode
    ): Result<CartInfo> {
        return super<Cart>.decreaseOrderDishCount(
            cartSectionTag = cartSectionTag,
            cartOrderProduct = product,
            downToZeroMode = countDownToZeroMode
        )
    }
}
