/*
 * Drives the Sales library through its public API on one Sales instance per test: menu updates,
 * adds and removes with their attempt results, cart statuses after a later menu change, the
 * confirm presenter with its countdown, and the spec presenter. Every change uses the same tag and
 * restaurant r1, and dishes() reads cartInfoFlow afresh, so each assertion sees the cart after the
 * last call. Amounts are in hundredths of a yuan.
 */
package com.lorrara.android.cafeteria.ordersystem.sales

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.logger.MCSimpleLoggerConfigBuilder
import com.lorrara.android.cafeteria.menu.data.menucalendar.Section
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originTotalPrice
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.originUnitPrice
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupItemStatus
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupingSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderDishAttemptPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.attemptresult.AttemptOperateActionResult
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfoStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.buildCartConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.cartOrderDishes
import com.lorrara.android.cafeteria.ordersystem.sales.cart.obtainStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.obtainMessage
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.DishInsufficientStock
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.ProductJoinItemLimit
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.ProductLimit
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.DishPriceChanged
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.DishRemoved
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.exception.AddProductToCartFailException
import com.lorrara.android.cafeteria.ordersystem.sales.exception.AddProductToCartRequireActionException
import com.lorrara.android.cafeteria.ordersystem.sales.exception.AddToCartAction
import com.lorrara.android.cafeteria.ordersystem.sales.exception.RemoveProductFromCartRequireDifferentiateSpecsException
import com.lorrara.android.cafeteria.projecttype.ProjectType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sales library through its own API, as Sales(builder) joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SalesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sales = Sales(context.buildCartConfig(MCLogger(MCSimpleLoggerConfigBuilder()), ProjectType.MctMobile))
    private val tag = "default_section"

    /**
     * Each update replaces the whole menu for r1 with one section, so a product left out is
     * reported as removed for dishes already in the cart.
     */
    private fun menu(vararg products: Product) = sales.onMenuUpdated("r1", listOf(Section("s1", "午餐", products.toList())))

    private suspend fun add(product: Product) =
        sales.attemptAddDishToCart(tag, product, MenuInfo(1, 2), RestaurantInfo("r1"))

    /**
     * Looks dishes up by name; with two entries of one name, associateBy keeps the last.
     */
    private fun dishes(): Map<String, CartOrderProduct> = sales.cartInfoFlow.value.cartOrderDishes().associateBy { it.name }

    /**
     * Waits for the first value matching predicate so that asynchronous updates can settle; after
     * 5 seconds withTimeout throws and fails the test.
     */
    private suspend fun <T> StateFlow<T>.awaitValue(predicate: (T) -> Boolean): T =
        withTimeout(5000) { first(predicate) }

    @Test
    fun cartStatusFollowsMenuAndIsCorrectedAfterConfirmCountdown() = runBlocking {
        val firstMenu = listOf(
            normalProduct("rice", "米饭", 1000), normalProduct("soup", "例汤", 500),
            normalProduct("tea", "奶茶", 300, stock = 5), normalProduct("cake", "蛋糕", 200, limit = 2)
        )
        menu(*firstMenu.toTypedArray())
        // Two teas and two cakes go in: cake thereby reaches its limit of 2, read below as
        // ReachUpperLimit, while tea with stock 5 shows how many are left.
        listOf("rice", "soup", "tea", "tea", "cake", "cake").forEach { id ->
            add(firstMenu.first { it.id == id }).getOrThrow()
        }
        assertEquals("仅剩5份", dishes().getValue("奶茶").status.obtainMessage(context).toString())
        assertTrue(dishes().getValue("蛋糕").status is CartOrderProductStatus.ReachUpperLimit)

        // The menu changes: rice costs more, soup is gone, only one tea is left.
        menu(
            normalProduct("rice", "米饭", 1200), normalProduct("tea", "奶茶", 300, stock = 1),
            normalProduct("cake", "蛋糕", 200, limit = 2)
        )
        val statuses = sales.cartInfoFlow.value.cartOrderDishes().map { it.name to it.status }
        assertEquals(listOf("奶茶", "例汤", "米饭", "蛋糕"), statuses.map { it.first })
        val tea = statuses[0].second as CartOrderProductStatus.Invalid
        assertTrue(tea.invalidReason is DishInsufficientStock)
        // Two teas are in the cart but only 1 is left, so the tea makes the whole cart Invalid and
        // no correction can be applied yet.
        assertEquals("库存不足，仅剩1份，请修改数量", tea.obtainMessage(context).toString())
        assertTrue((statuses[1].second as CartOrderProductStatus.Unavailable).invalidReason is DishRemoved)
        val rice = statuses[2].second as CartOrderProductStatus.NeedConfirm
        assertEquals(1000L to 1200L, (rice.invalidReasons.single() as DishPriceChanged).let { it.oldPrice to it.newPrice })
        assertTrue(sales.cartInfoFlow.value.obtainStatus(context) is CartInfoStatus.Invalid)
        assertTrue(sales.modifyCartOrderDishToCorrect().isFailure)

        // Dropping one tea brings it down to the stock of 1, so the cart is no longer invalid and
        // only soup and rice still need confirming.
        sales.decreaseOrderDishCount(tag, dishes().getValue("奶茶")).getOrThrow()
        val needToConfirm = sales.cartInfoFlow.value.obtainStatus(context) as CartInfoStatus.NeedToConfirm
        assertEquals(listOf("例汤", "米饭"), needToConfirm.cartOrderProducts.map { it.name })

        val presenter = sales.obtainOrderNeedToConfirmPresenter(needToConfirm.cartOrderProducts)
        // The reasons show prices in yuan: 1000 and 1200 become 10.00 and 12.00.
        assertEquals(listOf("例汤已下架", "米饭价格由10.00元变为12.00元"), presenter.reasons.map { it.toString() })
        // Confirm stays disabled while the text counts down from 3 seconds; start() runs the
        // countdown, after which the button is enabled and the seconds drop out of the text.
        assertEquals("接受变更并下单(3s)", presenter.confirmTextFlow.awaitValue { it.isNotEmpty() })
        assertFalse(presenter.isConfirmEnabledFlow.value)
        presenter.start().join()
        assertTrue(presenter.isConfirmEnabledFlow.awaitValue { it })
        assertEquals("接受变更并下单", presenter.confirmTextFlow.awaitValue { !it.contains("s)") })

        // Confirming drops the soup and accepts rice at its new price: one tea at 300, rice at
        // 1200 and two cakes at 200 total 1900.
        val corrected = presenter.clickConfirm().getOrThrow()
        presenter.destroy()
        assertEquals(setOf("奶茶", "米饭", "蛋糕"), corrected.cartOrderDishes().map { it.name }.toSet())
        assertTrue(corrected.cartOrderDishes().none { it.status is CartOrderProductStatus.NeedConfirm })
        assertEquals(300L + 1200 + 2 * 200, corrected.priceInfo.totalPrice)
    }

    @Test
    fun attemptsAndSpecPresenter() = runBlocking {
        menu(normalProduct("rice", "米饭", 1000), normalProduct("soup", "例汤", 500),
            noodle(largeStock = 1, eggStock = 1), normalProduct("pork", "红烧肉", 500, kind = MeasureType.Gram))
        // A counted product without specs is added at once and raises the count of its existing
        // entry; a product sold by the gram is refused with the Weighing action instead.
        add(normalProduct("rice", "米饭", 1000)).getOrThrow()
        add(normalProduct("rice", "米饭", 1000)).getOrThrow()
        assertEquals(2, dishes().getValue("米饭").count)
        val weighing = add(normalProduct("pork", "红烧肉", 500, kind = MeasureType.Gram)).exceptionOrNull()
        assertEquals(AddToCartAction.Weighing, (weighing as AddProductToCartRequireActionException).action)

        // A product with specs is not added directly: the failure carries a SelectSpecs action
        // whose presenter the test uses to pick a size and an add-on.
        val selectSpecs = (add(noodle(1, 1)).exceptionOrNull() as AddProductToCartRequireActionException).action
        val presenter = (selectSpecs as AddToCartAction.SelectSpecs).presenter
        val (size, addOn) = presenter.specificAttemptOrderDishFlow.value.groupWithStatuses
        assertEquals(GroupingSelectType.SINGLE to GroupingSelectType.INGREDIENT, size.selectType to addOn.selectType)
        assertEquals("小份", presenter.dishSelectedSpecsTextFlow.awaitValue { it.isNotEmpty() }.toString())

        presenter.click("size", "large")
        // With eggStock 1 the first egg is taken; the item is then marked invalid and a second
        // click is refused with the stock message.
        assertEquals(AttemptOperateActionResult.SuccessModified, presenter.click("add", "egg"))
        // The only egg is taken: another one is refused with the stock message.
        assertTrue(presenter.item("add", "egg").status is GroupItemStatus.Invalid.Error)
        assertEquals(
            AttemptOperateActionResult.Fail("“牛肉面”的规格“鸡蛋”库存不足，最多可选1份"),
            presenter.click("add", "egg")
        )
        // Large plus one egg: 1500 from the large join item and 200 from the egg item give 1700.
        assertEquals("大份、鸡蛋", presenter.dishSelectedSpecsTextFlow.awaitValue { it.contains("大份") }.toString())
        assertTrue(presenter.dishPriceFlow.awaitValue { it.prices.firstOrNull()?.price == 1700L }.isPriceUnique)

        // The only large bowl is taken: a second one is refused.
        presenter.isAddBtnActivatedFlow.awaitValue { !it }
        // largeStock is 1, so raising the dish count to 2 is refused.
        assertEquals(AttemptOperateActionResult.Fail("“牛肉面”库存不足，仅剩1份"), presenter.clickDishAdd())
        assertTrue(presenter.clickConfirm() is AttemptOperateActionResult.SuccessConfirm)
        presenter.destroy()
        val noodleInCart = dishes().getValue("牛肉面")
        // The uid joins the product id with, per group, group id, item id and count; the total
        // adds two rice at 1000 to the 1700 bowl.
        assertEquals("noodle_size-large-1/add-egg-1", noodleInCart.uid())
        assertEquals(2 * 1000L + 1700, sales.cartInfoFlow.value.priceInfo.totalPrice)

        // Removing a product with specs by the product alone is refused with
        // RemoveProductFromCartRequireDifferentiateSpecsException; rice, without specs, simply
        // loses one unit.
        assertTrue(
            sales.attemptRemoveDishFromCart(tag, noodle()).exceptionOrNull()
                    is RemoveProductFromCartRequireDifferentiateSpecsException
        )
        sales.attemptRemoveDishFromCart(tag, normalProduct("rice", "米饭", 1000)).getOrThrow()
        val rice = dishes().getValue("米饭")
        assertEquals(1, rice.count)

        // The callback receives the new dish and does the replacing itself, removing the rice
        // entry by uid and putting the soup in under the same tag.
        sales.attemptSwapDishInCart(tag, normalProduct("soup", "例汤", 500), rice) { swapped ->
            sales.removeAll(tag) { it.uid() == rice.uid() }
            sales.putOrderDish(tag, swapped)
        }.getOrThrow()
        assertEquals(setOf("例汤", "牛肉面"), dishes().keys)
        assertEquals(500L, dishes().getValue("例汤").originUnitPrice())

        // Editing the bowl in the cart down to zero takes it out.
        val edit = sales.obtainOrderDishAttemptPresenter(tag, noodleInCart)
        // The bowl is in the cart with count 1, so one remove takes it to 0 and disables minus;
        // confirming in edit mode then deletes the entry.
        edit.clickDishRemove()
        edit.isMinusBtnEnabledFlow.awaitValue { !it }
        val confirmed = edit.clickConfirm() as AttemptOperateActionResult.SuccessConfirm
        edit.destroy()
        assertFalse(confirmed.isAddDishMode)
        assertEquals(setOf("例汤"), dishes().keys)
    }

    @Test
    fun limitTiesShowStockBeforePurchaseLimits() = runBlocking {
        // Each product stops at a different limit: tea at 3 meets both stock and purchase limit
        // and the stock reason wins, cake stops at its limit of 2 with stock to spare, and bun at
        // the join item limit of 1.
        val tea = normalProduct("tea", "奶茶", 300, stock = 3, limit = 3)
        val cake = normalProduct("cake", "蛋糕", 200, stock = 3, limit = 2)
        val bun = normalProduct("bun", "包子", 100, stock = 5, joinLimit = 1)
        menu(tea, cake, bun)
        repeat(3) { add(tea).getOrThrow() }
        repeat(2) { add(cake).getOrThrow() }
        add(bun).getOrThrow()
        val teaReason = (add(tea).exceptionOrNull() as AddProductToCartFailException).reason
        assertTrue(teaReason is DishInsufficientStock)
        assertEquals("“奶茶”库存不足，仅剩3份", teaReason.message)
        assertTrue((add(cake).exceptionOrNull() as AddProductToCartFailException).reason is ProductLimit)
        assertTrue((add(bun).exceptionOrNull() as AddProductToCartFailException).reason is ProductJoinItemLimit)
        // The refused adds change nothing: 3 teas, 2 cakes and 1 bun total 1400.
        assertEquals(3 * 300L + 2 * 200 + 100, sales.cartInfoFlow.value.cartOrderDishes().sumOf { it.originTotalPrice() })
    }

    /**
     * Finds an item's status in the presenter's current state by group and item id; first throws
     * NoSuchElementException if either is absent.
     */
    private fun OrderDishAttemptPresenter.item(groupId: String, itemId: String) =
        specificAttemptOrderDishFlow.value.groupWithStatuses.first { it.group.id == groupId }
            .orderGroupItemWithStatus.first { it.orderGroupItem.item.id == itemId }

    /**
     * Clicks an item as the UI would, passing its parent group along with the item's status.
     */
    private fun OrderDishAttemptPresenter.click(groupId: String, itemId: String) =
        clickGroupInfo(item(groupId, itemId).orderGroupItem.parentGroup, item(groupId, itemId))
}
