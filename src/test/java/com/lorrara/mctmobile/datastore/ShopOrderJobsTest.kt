package com.lorrara.mctmobile.datastore

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.originPrice
import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.AppGraph.get
import com.lorrara.mctmobile.await
import com.lorrara.mctmobile.datastore.data.api.CustomDiscount
import com.lorrara.mctmobile.datastore.data.api.ScenePermission
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode
import com.lorrara.mctmobile.datastore.interactor.ClearOrderCache
import com.lorrara.mctmobile.datastore.interactor.ConfirmDynamicAmountDish
import com.lorrara.mctmobile.datastore.interactor.ConfirmFixAmount
import com.lorrara.mctmobile.datastore.interactor.DecreaseOrderDish
import com.lorrara.mctmobile.datastore.interactor.FetchTodayShopsMenuCalendar
import com.lorrara.mctmobile.datastore.interactor.IncreaseOrderDish
import com.lorrara.mctmobile.datastore.interactor.RefreshCurrentPlan
import com.lorrara.mctmobile.datastore.interactor.SelectCustomDiscount
import com.lorrara.mctmobile.datastore.interactor.SetCurrentOrderShop
import com.lorrara.mctmobile.datastore.interactor.SetOrderMode
import com.lorrara.mctmobile.datastore.interactor.SetShopCustomDiscountSettings
import com.lorrara.mctmobile.datastore.interactor.UpdateDynamicAmountDish
import com.lorrara.mctmobile.datastore.observers.ObserveCartInfo
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop
import com.lorrara.mctmobile.datastore.observers.ObserveCustomDiscountSettings
import com.lorrara.mctmobile.datastore.observers.ObserveFixAmount
import com.lorrara.mctmobile.datastore.observers.ObservePermissionMap
import com.lorrara.mctmobile.datastore.observers.ObservePlanWithOrderMode
import com.lorrara.mctmobile.datastore.observers.ObserveShops
import com.lorrara.mctmobile.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J4-J8, data side: the cashier's shops with today's plans, picking a shop, the plan in force by
 * time of day, the order mode and its cache, the fixed amount, and the dynamic-amount cart with a
 * whole-order discount, through the interactors of the app's graph against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShopOrderJobsTest {

    private fun fetchShops() = get<FetchTodayShopsMenuCalendar>()(Unit).await()

    private fun pick(shopId: Long) {
        val shop = get<ObserveShops>()().value.single { it.id == shopId }
        get<SetCurrentOrderShop>()(SetCurrentOrderShop.Params(shop)).await()
        get<RefreshCurrentPlan>()(Unit).await()
    }

    private fun refresh() = get<RefreshCurrentPlan>()(Unit).await()

    private val current: PlanWithOrderMode get() = get<ObservePlanWithOrderMode>()().value!!

    private fun cartWhen(condition: (CartInfo) -> Boolean): CartInfo {
        val cart = get<ObserveCartInfo>()()
        waitFor { condition(cart.value) }
        return cart.value
    }

    @Test
    fun shopsWithPlansArePickedAndTheBillPermissionLoaded() {
        AppGraph.startAt(12 * HOUR)
        fetchShops()
        val shops = get<ObserveShops>()().value
        assertEquals(listOf(2001L, 2002L, 2003L), shops.map { it.id })
        assertEquals(listOf("早餐", "午餐", "晚餐"), shops[0].plans!!.map { it.plan })
        assertEquals(listOf(1, 2, 3, 4), shops[0].supportPayments)
        assertNull(get<ObserveCurrentShop>()().value)

        pick(2001)
        assertEquals(2001L, get<ObserveCurrentShop>()().value!!.id)
        val permissions = get<ObservePermissionMap>()()
        waitFor { permissions.value[2001L] != null }
        assertTrue(permissions.value[2001L].get(ScenePermission.BILL))

        // The pick is kept: the next fetch (the next day) comes back to the same shop.
        pick(2003)
        fetchShops()
        assertEquals(2003L, get<ObserveCurrentShop>()().value!!.id)
        waitFor { permissions.value[2003L] != null }
        assertFalse(permissions.value[2003L].get(ScenePermission.BILL))
    }

    @Test
    fun thePlanInForceFollowsTheTimeOfDayAndTheShopState() {
        AppGraph.startAt(12 * HOUR)
        fetchShops()
        pick(2001)
        assertEquals("午餐", current.plan.plan)
        assertEquals("晚餐", current.plan.nextPlan!!.plan)
        assertTrue(current.plan.isValidPlan())

        // Between lunch and dinner: no plan until dinner starts.
        AppGraph.setClock(15 * HOUR)
        refresh()
        assertTrue(current.plan.isNoPlan)
        assertEquals(15 * HOUR to 61200L, current.plan.from to current.plan.to)
        assertEquals("晚餐", current.plan.nextPlan!!.plan)

        // After the last plan: no plan for the rest of the day, none next.
        AppGraph.setClock(21 * HOUR)
        refresh()
        assertTrue(current.plan.isNoPlan)
        assertEquals(24 * HOUR, current.plan.to)
        assertNull(current.plan.nextPlan)

        // A closed shop takes no orders even within its hours.
        pick(2003)
        assertTrue(current.plan.isBreak)
        assertFalse(current.plan.isValidPlan())
    }

    @Test
    fun theOrderModeIsCachedPerShopUntilAFixedAmountPlanStarts() {
        AppGraph.startAt(12 * HOUR)
        fetchShops()
        // A menu plan: no mode until the cashier chooses one, then the choice is kept.
        pick(2001)
        assertNull(current.orderMode)
        get<SetOrderMode>()(SetOrderMode.Params(OrderMode.DynamicAmount)).await()
        assertEquals(OrderMode.DynamicAmount, current.orderMode)
        get<ClearOrderCache>()(Unit)
        refresh()
        assertEquals(OrderMode.DynamicAmount, current.orderMode)

        // A fixed-amount plan starts in fixed-amount mode at the plan's price.
        AppGraph.setClock(8 * HOUR)
        pick(2002)
        assertEquals(OrderMode.FixedAmount, current.orderMode)
        assertEquals(800L, current.fixAmount)
        get<SetOrderMode>()(SetOrderMode.Params(OrderMode.DynamicAmount)).await()
        refresh()
        assertEquals(OrderMode.DynamicAmount, current.orderMode)

        // The next plan drops a choice made before it started.
        AppGraph.setClock(12 * HOUR)
        refresh()
        assertEquals("午餐", current.plan.plan)
        assertEquals(OrderMode.FixedAmount, current.orderMode)
        assertEquals(1500L, current.fixAmount)
    }

    @Test
    fun aConfirmedFixedAmountIsChargedForTheRestOfThePlan() {
        AppGraph.startAt(12 * HOUR)
        fetchShops()
        pick(2002)
        val fixAmount = get<ObserveFixAmount>()()
        assertEquals(1500L, fixAmount.value)

        get<ConfirmFixAmount>()(ConfirmFixAmount.Params(2000)).await()
        assertEquals(2000L, fixAmount.value)
        AppGraph.setClock(13 * HOUR)
        refresh()
        assertEquals(2000L, current.fixAmount)
        assertTrue(current.plan.isFixedAmountMenuType)
    }

    @Test
    fun theDynamicCartTakesAmountsAndTheChosenWholeOrderDiscount() {
        AppGraph.startAt(12 * HOUR)
        fetchShops()
        pick(2001)
        get<SetOrderMode>()(SetOrderMode.Params(OrderMode.DynamicAmount)).await()
        val discounts = CustomDiscountSettings(true, mutableListOf(CustomDiscount(0, 85), CustomDiscount(1, 90), CustomDiscount(2, 0)))
        get<SetShopCustomDiscountSettings>()(SetShopCustomDiscountSettings.Params(2001, discounts)).await()
        refresh()
        val settings = get<ObserveCustomDiscountSettings>()().value
        // The no-discount choice first and selected; an empty slot is not offered.
        assertEquals(listOf(0, 85, 90), settings.showDiscountList.map { it.discount })
        assertTrue(settings.showDiscountList[0].isSelect)

        // 10.00, then 20.00 typed digit by digit; each confirmed amount is a line of the cart.
        get<UpdateDynamicAmountDish>()(UpdateDynamicAmountDish.Params("10")).await()
        cartWhen { it.totalCount == 1 }
        get<ConfirmDynamicAmountDish>()(Unit).await()
        get<UpdateDynamicAmountDish>()(UpdateDynamicAmountDish.Params("2")).await()
        cartWhen { it.totalCount == 2 }
        get<UpdateDynamicAmountDish>()(UpdateDynamicAmountDish.Params("20")).await()
        var cart = cartWhen { it.priceInfo.totalPrice == 3000L }
        get<ConfirmDynamicAmountDish>()(Unit).await()
        val twenty = cart.dishBlankets.values.flatten().single { it.originPrice == 2000L }
        get<IncreaseOrderDish>()(IncreaseOrderDish.Params(twenty)).await()
        cart = cartWhen { it.totalCount == 3 }
        assertEquals(5000L, cart.priceInfo.totalPrice)

        get<SelectCustomDiscount>()(SelectCustomDiscount.Params(85)).await()
        // 85 is 8.5折: each amount is charged at 85%; the total before it is kept.
        cart = cartWhen { it.priceInfo.totalPrice == 4250L }
        assertEquals(5000L, cart.priceInfo.originTotalPrice)
        assertEquals(85, get<ObserveCustomDiscountSettings>()().value.currentValidSelectDiscount!!.discount)

        get<DecreaseOrderDish>()(DecreaseOrderDish.Params(twenty)).await()
        cart = cartWhen { it.totalCount == 2 }
        assertEquals(2550L, cart.priceInfo.totalPrice)
    }

    private companion object {
        const val HOUR = 3600L
    }
}
