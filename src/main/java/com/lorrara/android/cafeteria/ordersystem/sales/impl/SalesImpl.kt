/*
 * Combines a cart and a sales attempt into one Sales object by delegation, and adds menu refresh,
 * automatic cart correction and building of confirmation presenters. A menu update is stored by
 * the menu provider before the cart is told to re-evaluate. Correction reads the current cart
 * snapshot, refuses carts holding invalid dishes, and rewrites every section through
 * replaceOrderDishAll. Confirmation presenters are built from the statuses of the given products
 * and receive this object as well.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.menu.data.menucalendar.Section
import com.lorrara.android.cafeteria.ordersystem.sales.Sales
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderNeedToConfirmPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SalesAttempt
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl.OrderNeedToConfirmPresenterImpl
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartConfigBuilder
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.isPlaceOrderAble
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid

/**
 * Cart calls go to cartWithStatusInfoImpl and SalesAttempt calls go to attempt; only the logger
 * and the i18n config are read from the builder.
 */
internal class SalesImpl(
    cartSectionConfigBuilder: CartConfigBuilder,
    private val cartWithStatusInfoImpl: CartWithStatusInfoImpl,
    private val salesDishMenuProvider: SalesDishMenuProvider,
    internal val attempt: SalesAttemptImpl,
) : Sales, Cart by cartWithStatusInfoImpl, SalesAttempt by attempt {

    private val mcLogger: MCLogger = cartSectionConfigBuilder.mcLogger
    private val i18NConfig: I18NConfig = cartSectionConfigBuilder.i18NConfig

    override fun onMenuUpdated(
        restaurantId: String,
        sections: List<Section>
    ) {
        // The provider is updated first, so the cart re-evaluation that follows runs after the new
        // sections are stored.
        salesDishMenuProvider.onMenuUpdated(restaurantId, sections)
        cartWithStatusInfoImpl.onMenuUpdate()
    }

    /**
     * The unchanged snapshot comes back as success when the cart is empty or every dish can
     * already be ordered; otherwise each section is rebuilt and replaced. Any exception thrown
     * inside, including the failed check below, becomes a failed Result instead of propagating.
     */
    override suspend fun modifyCartOrderDishToCorrect(): kotlin.Result<CartInfo> {
        return runCatching {
            val value = cartInfoFlow.value
            val allCartOrderProducts = value.dishBlankets.values.flatten()
            // The early returns leave the whole function, which works because runCatching is
            // inline.
            if (allCartOrderProducts.isEmpty()) return kotlin.Result.success(value)

            // One Invalid dish fails the whole correction before anything is changed.
            check(allCartOrderProducts.all { it.status !is CartOrderProductStatus.Invalid }) {
                "Cart has invalid dish"
            }
            // Reaching past this point means at least one dish is NeedConfirm or otherwise not
            // orderable. When merging, two entries with the same uid and counts 2 and 3 become the
            // first entry passed the summed count 5.
            if (allCartOrderProducts.all { it.status.isPlaceOrderAble }) {
                return kotlin.Result.success(value)
            }

            // Drop unavailable dishes, apply confirmed replacements and merge dishes sharing a uid.
            val modifiedDishBlanket = value.dishBlankets.mapValues { (_, list) ->
                list.filterNot { it.status is CartOrderProductStatus.Unavailable }
                    .map(::modifyToCorrect)
                    .groupBy { it.uid() }
                    .mapNotNull { (_, dishes) ->
                        dishes.firstOrNull()?.updateCountBy(dishes.sumOf { it.count })
                    }
            }

            // Sections are replaced one after another; the first failure is returned if any,
            // otherwise the result of the last replacement.
            var firstFailure: kotlin.Result<CartInfo>? = null
            // The failure seed is only returned when there are no sections, which the empty check
            // above already rules out.
            modifiedDishBlanket.entries.fold(
                kotlin.Result.failure<CartInfo>(IllegalStateException("ignoreAble should not be empty"))
            ) { _, next ->
                replaceOrderDishAll(
                    next.key,
                    next.value,
                ).also { if (it.isFailure && firstFailure == null) firstFailure = it }
            }
                .let { firstFailure ?: it }
                .also { result ->
                    result.exceptionOrNull()?.let {
                        // The first failed section's result reaches this point, otherwise the
                        // final section's result.
                        mcLogger.e(
                            it,
                            "modify cart order dish to correct failed",
                        )
                    }
                }
        }.getOrElse { kotlin.Result.failure(it) }
    }

    /**
     * Only a NeedConfirm status carrying a newProduct changes anything: the product is swapped and
     * the status reset to Normal. Every other case returns the input as is.
     */
    private fun modifyToCorrect(cartOrderProduct: CartOrderProduct): CartOrderProduct {
        when (val status = cartOrderProduct.status) {
            is CartOrderProductStatus.NeedConfirm -> {
                return status.newProduct
                    ?.let { newProduct ->
                        cartOrderProduct.copy(
                            orderProduct = cartOrderProduct.orderProduct.updateProduct(newProduct),
                            status = CartOrderProductStatus.Normal(),
                        )
                    }
                    ?: cartOrderProduct
            }

            else -> return cartOrderProduct
        }
    }

    /**
     * The flag is true only when every given product is Unavailable; an empty list also gives
     * true.
     */
    override fun obtainOrderNeedToConfirmPresenter(
        needToConfirmCartOrderProducts: List<CartOrderProduct>
    ): OrderNeedToConfirmPresenter {
        val reasons = needToConfirmCartOrderProducts.obtainNeedToConfirmOrderDishReasons()
        return OrderNeedToConfirmPresenterImpl(
            i18NConfig,
            needToConfirmCartOrderProducts.all { it.status is CartOrderProductStatus.Unavailable },
            reasons,
            this,
        )
    }

    /**
     * A NeedConfirm product adds all of its reasons, an Unavailable one adds its single reason,
     * and any other status adds none, keeping the input order.
     */
    private fun List<CartOrderProduct>.obtainNeedToConfirmOrderDishReasons(): List<CharSequence> {
        return map { cartOrderProduct ->
            when (val status = cartOrderProduct.status) {
                is CartOrderProductStatus.NeedConfirm -> {
                    status.invalidReasons.map { it.spannedMessageText }
                }

                is CartOrderProductStatus.Unavailable -> {
                    listOf(status.invalidReason.spannedMessageText)
                }

                else -> null
            }
        }.filterNotNull().flatten()
    }
}
