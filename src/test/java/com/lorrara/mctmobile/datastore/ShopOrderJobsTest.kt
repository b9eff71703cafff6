package com.lorrara.mctmobile.datastore

import com.lorrara.mctmobile.AppGraph
import com.lorrara.mctmobile.AppGraph.get
import com.lorrara.mctmobile.await
import com.lorrara.mctmobile.datastore.data.api.ScenePermission
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode
import com.lorrara.mctmobile.datastore.interactor.ClearOrderCache
import com.lorrara.mctmobile.datastore.interactor.ConfirmDynamicAmountDish
import com.lorrara.mctmobile.datastore.interactor.ConfirmFixAmount
import com.lorrara.mctmobile.datastore.interactor.DecreaseOrderDish
import com.lorrara.mctmobile.datastore.interactor.FetchTodayShopsMenuCalendar
import com.lorrara.mctmobile.datastore.interactor.IncreaseOrderDish
import com.lorrara.mctmobile.datastore.interactor.RefreshCurrentPlan
import com.lorrara.mctmobile.datastore.interactor.SetCurrentOrderShop
import com.lorrara.mctmobile.datastore.interactor.SetOrderMode
import com.lorrara.mctmobile.datastore.interactor.UpdateDynamicAmountDish
import com.lorrara.mctmobile.datastore.observers.ObserveCartInfo
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop
import com.lorrara.mctmobile.datastore.observers.ObserveFixAmount
import com.lorrara.mctmobile.datastore.observers.ObservePermissionMap
import com.lorrara.mctmobile.datastore.observers.ObservePlanWithOrderMode
import com.lorrara.mctmobile.datastore.observers.ObserveShops
import com.lorrara.mctmobile.ui.HOUR
import com.lorrara.test.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Shops and orders, data side: the rules under the journeys of ui/: the shop picked is kept, with its bill
 * permission; the plan in force by time of day; the order mode and its cache; the fixed amount;
 * quick taps on a cart dish, through the interactors of the app's graph against the stand-in.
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
    fun quickTapsOnADishInTheCartAreEachCountedInTurn() {
        AppGraph.startAt(12 * HOUR)
        fetchShops()
        pick(2001)
        get<SetOrderMode>()(SetOrderMode.Params(OrderMode.DynamicAmount)).await()
        get<UpdateDynamicAmountDish>()(UpdateDynamicAmountDish.Params("8.5")).await()
        get<ConfirmDynamicAmountDish>()(Unit).await()
        val cart = get<ObserveCartInfo>()()
        waitFor { cart.value.totalCount == 1 }
        val dish = cart.value.dishBlankets.values.flatten().single()

        // Ten taps on plus, then three on minus, each before the last has reached the cart.
        repeat(10) { get<IncreaseOrderDish>()(IncreaseOrderDish.Params(dish)).await() }
        repeat(3) { get<DecreaseOrderDish>()(DecreaseOrderDish.Params(dish)).await() }
        waitFor { cart.value.totalCount == 8 }
        Thread.sleep(300)
        assertEquals(8, cart.value.totalCount)
    }
}
