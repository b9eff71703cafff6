/*
 * Decides whether a product can be added to, removed from or swapped into a cart section, and
 * makes the change when it can. Products with specs or that need weighing come back as failures
 * naming the action the caller must take first; for specs, the presenter obtainment builds the
 * presenter for that step. Other adds build a candidate order product, check it against the stored
 * entry's status and then the processed-cart checker, and only then merge counts and put it. Swaps
 * use only the processed checker and hand the result to the caller's swap operation. Every outcome
 * travels as a Result, not a thrown exception.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl

import com.lorrara.android.cafeteria.menu.data.extension.product.hasSpecs
import com.lorrara.android.cafeteria.menu.data.extension.product.isWeighted
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.NormalOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CartOrderProductIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.OrderDishInvalidReason
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.CartOrderProductType
import com.lorrara.android.cafeteria.ordersystem.sales.exception.AddProductToCartFailException
import com.lorrara.android.cafeteria.ordersystem.sales.exception.AddProductToCartRequireActionException
import com.lorrara.android.cafeteria.ordersystem.sales.exception.AddToCartAction
import com.lorrara.android.cafeteria.ordersystem.sales.exception.RemoveProductFromCartRequireDifferentiateSpecsException

/**
 * Holds no state of its own; each call reads the injected cart as it stands at that moment.
 */
internal class SalesAttemptOperator(
    private val cart: Cart,
    private val processedCartAddToCartChecker: ProcessedCartAddToCartChecker,
    private val salesAttemptPresenterObtainment: SalesAttemptPresenterObtainment
) {

    suspend fun attemptAddDishToCart(
        cartSectionTag: String,
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
        type: CartOrderProductType? = null,
        identifier: CartOrderProductIdentifier? = null,
        isFlatMode: Boolean = false
    ): Result<CartInfo> {

        // Specs are checked before weighing, so a product with both is sent to spec selection; the
        // presenter gets the same arguments as this call.
        if (product.hasSpecs()) {

            return Result.failure(
                AddProductToCartRequireActionException(
                    product,
                    AddToCartAction.SelectSpecs(
                        salesAttemptPresenterObtainment.obtainAttemptPresenterForAdd(
                            cartSectionTag,
                            product,
                            menuInfo,
                            restaurantInfo,
                            type,
                            identifier,
                            isFlatMode
                        )
                    )
                )
            )
        }
        if (product.isWeighted()) {
            return Result.failure(
                AddProductToCartRequireActionException(
                    product,
                    AddToCartAction.Weighing,
                )
            )
        }


        // The candidate is a plain NormalOrderProduct wrapped with the optional type and
        // identifier; nothing is stored until executeAttemptAddToCart puts it.
        val checkedAddToCartDish =
            CartOrderProduct(obtainMockAttemptAddToCartOrderDish(product, menuInfo, restaurantInfo), type, identifier)


        // A null reason means every check passed; any reason becomes an
        // AddProductToCartFailException and the cart is left unchanged.
        return when (val reason = checkCartOrderDishAdded(cartSectionTag, checkedAddToCartDish)) {
            null -> executeAttemptAddToCart(
                cartSectionTag, checkedAddToCartDish
            )

            else -> Result.failure(
                AddProductToCartFailException(
                    product,
                    reason
                )
            )
        }
    }

    private fun obtainMockAttemptAddToCartOrderDish(
        product: Product,
        menuInfo: MenuInfo,
        restaurantInfo: RestaurantInfo,
    ): OrderProduct = NormalOrderProduct(product, restaurantInfo, menuInfo)

    private suspend fun checkCartOrderDishAdded(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct
    ): OrderDishInvalidReason? {
        // The processed checker runs only when the in-cart check finds nothing, so the first
        // reason found wins; adds pass true here, while swaps pass false.
        return checkAddToCartResultBaseOnCurrentInCartDish(cartSectionTag, cartOrderProduct)
            ?: processedCartAddToCartChecker.checkAddToCartResultBaseOnProcessed(
                cartOrderProduct,
                true
            )
    }

    private suspend fun checkAddToCartResultBaseOnCurrentInCartDish(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct,
        isSwap: Boolean = false
    ): OrderDishInvalidReason? {
        // Looks up the stored entry by the candidate's uid; if there is none or the lookup fails,
        // the candidate's own status is judged instead.
        val cartOrderProductInCart: CartOrderProduct = cart.findOrderDishOrNull(cartSectionTag, cartOrderProduct.uid()).getOrNull()
            ?: cartOrderProduct

        return when (val status = cartOrderProductInCart.status) {
            is CartOrderProductStatus.Invalid -> status.invalidReason
            is CartOrderProductStatus.Unavailable -> status.invalidReason
            is CartOrderProductStatus.ReachUpperLimit -> {
                // With isSwap false, as on the add path, an entry already at its upper limit
                // rejects the add; with true the limit is ignored.
                if (isSwap) {
                    null
                } else {
                    status.invalidReason
                }
            }

            else -> null
        }
    }


    /**
     * 对通过检查的菜品执行加购操作，购物车中已有相同菜品时合并数量
     *
     * @param checkedAddToCartDish 一般是通过了检查的[checkCartOrderDishAdded]的返回值
     * */
    private suspend fun executeAttemptAddToCart(
        cartSectionTag: String,
        checkedAddToCartDish: CartOrderProduct,
    ): Result<CartInfo> {
        // Matching is by uid, so the candidate keeps its own type and identifier and only its
        // count grows: a candidate of count 1 and a stored entry of count 3 are put as one entry
        // of count 4. With no match the candidate is put unchanged.
        val finalCheckedAddToCartDish =
            cart.findOrderDishOrNull(cartSectionTag, { checkedAddToCartDish.uid() == it.uid() })
                .getOrNull()
                ?.let { notResolvedDish: CartOrderProduct ->
                    checkedAddToCartDish.updateCountBy(checkedAddToCartDish.count + notResolvedDish.count)
                }
                ?: checkedAddToCartDish

        // The cart's own Result is returned as is, so put failures reach the caller untouched.
        return cart.putOrderDish(cartSectionTag, finalCheckedAddToCartDish)
    }


    /**
     * 规格商品需要区分规格，不能直接减购
     * */
    suspend fun attemptRemoveDishFromCart(
        cartSectionTag: String,
        product: Product
    ): Result<CartInfo> {
        if (product.hasSpecs()) {
            return Result.failure(
                RemoveProductFromCartRequireDifferentiateSpecsException(
                    product
                )
            )
        }
        val findResult = cart.findOrderDishOrNull(cartSectionTag, { it.productID == product.id })
        // When no entry matches, only the message of the find error survives, rewrapped in a plain
        // Exception, and it is empty if the error has none.
        val orderDish: CartOrderProduct = findResult.getOrNull()
            ?: return Result.failure(Exception(findResult.exceptionOrNull()?.message.orEmpty()))

        // The entry is found by product id, not uid, so which entry of that product is decreased
        // is left to the cart's lookup.
        return cart.decreaseOrderDishCount(cartSectionTag, orderDish)
    }


    /**
     * @param needToBeSwappedCartOrderProduct 待替换的商品
     *
     * @param cartSectionTag 需要替换的菜品所属的section
     * */
    suspend fun attemptSwapDishInCart(
        cartSectionTag: String,
        product: Product,
        needToBeSwappedCartOrderProduct: CartOrderProduct,
        swapOperation: suspend (CartOrderProduct) -> Result<CartInfo>
    ): Result<CartInfo> {
        // The presenter receives swapOperation, so a swap finished after spec selection goes
        // through the same callback.
        if (product.hasSpecs()) {

            return Result.failure(
                AddProductToCartRequireActionException(
                    product,
                    AddToCartAction.SelectSpecs(
                        salesAttemptPresenterObtainment.obtainAttemptPresenterForSwap(
                            cartSectionTag, product, needToBeSwappedCartOrderProduct, swapOperation
                        )
                    )
                )
            )
        }
        if (product.isWeighted()) {
            return Result.failure(
                AddProductToCartRequireActionException(
                    product,
                    AddToCartAction.Weighing,
                )
            )
        }

        // The replacement is built by copying the existing entry with the result of
        // updateProduct(product), so the entry's other fields carry over.
        val swappedCartOrderProduct = needToBeSwappedCartOrderProduct.copy(
            needToBeSwappedCartOrderProduct.updateProduct(product)
        )


        return when (val reason = checkCartOrderDishSwapped(swappedCartOrderProduct)) {
            null -> {
                // The cart is not touched here; storing the swapped entry is left entirely to
                // swapOperation.
                swapOperation(swappedCartOrderProduct)
            }

            else -> Result.failure(AddProductToCartFailException(product, reason))

        }
    }

    private suspend fun checkCartOrderDishSwapped(cartOrderProduct: CartOrderProduct): OrderDishInvalidReason? {
        // Passes false and skips the in-cart status check, so a swapped entry is judged only by
        // the processed checker.
        return processedCartAddToCartChecker.checkAddToCartResultBaseOnProcessed(cartOrderProduct, false)
    }


}
