/*
 * Drives a Cart built from the app's cart config through priced dishes made by priceDish, checking
 * counts, totals and per-dish prices as dishes are added, re-counted, discounted, removed and
 * cleared. JUnit makes a new test instance for each test method, so every test starts with an
 * empty cart. The suspend tests run under runBlocking and read the cart either from
 * cartInfoFlow.value or from the CartInfo that updateCartDiscountConfig and clearAllGoods return.
 * Dishes are looked up by uid through find, so the uids within one test must differ.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.NO_DISCOUNT
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.calculateDiscountPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originUnitPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.decrease
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CustomUidIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.increase
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.createCartOrderDishByPrice
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.getOriginPriceInPriceOrder
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.projecttype.ProjectType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart as the app builds and drives it, with manually priced dishes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cart = Cart(context.buildCartConfig(MCLogger(MCSimpleLoggerConfigBuilder()), ProjectType.MctMobile))
    private val menuInfo = MenuInfo(30012, 40012)
    private val restaurantInfo = RestaurantInfo("r1")

    /**
     * Passes price.toString() as the text argument, and uses a CustomUidIdentifier that always
     * yields the given uid; count defaults to 1 and discount to NO_DISCOUNT.
     */
    private fun priceDish(uid: String, price: Long, count: Int = 1, discount: Int = NO_DISCOUNT) =
        menuInfo.createCartOrderDishByPrice(restaurantInfo, CustomUidIdentifier { uid }, price, price.toString(), discount, count)

    /**
     * Returns null when no dish in the cart has that uid, and rethrows if the lookup itself fails.
     */
    private suspend fun find(uid: String): CartOrderProduct? = cart.findOrderDishOrNull { it.uid() == uid }.getOrThrow()

    @Test
    fun fixedAmountDishIsASingleDishCart() {
        // 1500 at discount 80 gives 1500 * 80 / 100 = 1200, which becomes both the unit price and
        // the cart total, while the price order keeps 1500 as the origin.
        val cartInfo = priceDish("9", 1500, discount = 80).toCartInfo()
        val dish = cartInfo.cartOrderDishes().single()
        assertEquals(1, cartInfo.totalCount)
        assertEquals(1200L, cartInfo.priceInfo.totalPrice)
        assertEquals(1500L, dish.getOriginPriceInPriceOrder())
        assertEquals(1200L, dish.originUnitPrice())
        assertEquals(MenuInfo(30012, 40012), dish.menuInfo)
    }

    @Test
    fun dynamicAmountCartPutFindCountRemoveDiscountClear() = runBlocking {
        // Dish 1 is put once and then re-put with its count raised to 2, so the cart still holds
        // two entries: 2 * 1250 + 999 = 3499 over 3 items, listed in the order they were first
        // added.
        cart.putOrderDish(priceDish("1", 1250))
        cart.putOrderDish(find("1")!!.increase())
        cart.putOrderDish(priceDish("2", 999))
        var cartInfo = cart.cartInfoFlow.value
        assertEquals(3, cartInfo.totalCount)
        assertEquals(2 * 1250L + 999, cartInfo.priceInfo.totalPrice)
        assertEquals(listOf("1", "2"), cartInfo.cartOrderDishes().map { it.uid() })

        // 8.5折: each manually priced dish is rebuilt from its own price, truncating.
        cartInfo = cart.updateCartDiscountConfig(CartDiscountConfig.priceModeDiscountConfig(85)).getOrThrow()
        // 1250 * 85 / 100 = 1062.5 truncates to 1062, and 999 * 85 / 100 = 849.15 truncates to
        // 849, giving 2 * 1062 + 849 = 2973, while the origin total stays 3499.
        assertEquals(2 * 1062L + 849, cartInfo.priceInfo.totalPrice)
        assertEquals(2 * 1250L + 999, cartInfo.priceInfo.originTotalPrice)
        val discounted = cartInfo.cartOrderDishes().first()
        assertEquals(1250L to 1062L, discounted.getOriginPriceInPriceOrder() to discounted.originUnitPrice())

        // Lowering dish 1 back to count 1 and removing dish 2 leaves one discounted dish, so the
        // total is just 1062.
        cart.putOrderDish(find("1")!!.decrease())
        cart.removeAll { it.uid() == "2" }
        cartInfo = cart.cartInfoFlow.value
        assertEquals(1, cartInfo.totalCount)
        assertEquals(1062L, cartInfo.priceInfo.totalPrice)

        // With NO_DISCOUNT the dish goes back to its own 1250 rather than keeping the discounted
        // 1062.
        cartInfo = cart.updateCartDiscountConfig(CartDiscountConfig.priceModeDiscountConfig(NO_DISCOUNT)).getOrThrow()
        assertEquals(1250L, cartInfo.priceInfo.totalPrice)

        // After clearing, the returned CartInfo is empty with a zero total, and find returns null.
        cartInfo = cart.clearAllGoods().getOrThrow()
        assertTrue(cartInfo.isEmpty())
        assertEquals(0L, cartInfo.priceInfo.totalPrice)
        assertNull(find("1"))
    }

    @Test
    fun countDownToZeroModes() = runBlocking {
        cart.putOrderDish(priceDish("1", 100))
        val dish = find("1")!!
        // RaiseError refuses to take the count from 1 to 0, and the count stays at 1.
        val raised = cart.decreaseOrderDishCount(dish, CartOrderProductCountDownToZeroMode.RaiseError)
        assertTrue(raised.exceptionOrNull() is CartOrderProductCountNotAllowDownToZeroException)
        assertEquals(1, find("1")!!.count)

        // AllowDownToZero keeps the dish in the cart with count 0, which adds nothing to
        // totalCount.
        cart.decreaseOrderDishCount(dish, CartOrderProductCountDownToZeroMode.AllowDownToZero)
        assertEquals(0, find("1")!!.count)
        assertEquals(0, cart.cartInfoFlow.value.totalCount)

        // With no mode given, the next decrease takes the dish out of the cart entirely.
        cart.decreaseOrderDishCount(dish)
        assertNull(find("1"))
        // A dish that isn't in the cart can't have its count changed.
        assertTrue(cart.increaseOrderDishCount(dish).isFailure)
    }

    @Test
    fun discountTruncatesAndFloors() {
        // 1999 * 85 / 100 = 1699.15 truncates to 1699, and 1 * 50 / 100 truncates to 0, so the
        // plain calculation can reach zero.
        assertEquals(1699L, calculateDiscountPrice(1999, 85))
        assertEquals(1999L, calculateDiscountPrice(1999, NO_DISCOUNT))
        assertEquals(0L, calculateDiscountPrice(1, 50))
        // A single manually priced dish never becomes free.
        assertEquals(1L, priceDish("1", 1, discount = 50).originUnitPrice())
        // Cart totals are floored at zero.
        assertEquals(0L, CartInfo(unCorrectPriceInfo = PriceInfo(-200, -100)).priceInfo.totalPrice)
    }
}
