/*
 * Keeps the ordering state for one chosen shop and persists its per-shop choices through
 * ShopSettingGroup. setOrderShop must run first, and refreshCurrent then works out the current
 * plan, the fixed amount, the order mode and the custom discount from the clock and the persisted
 * caches. In dynamic mode, typed and tapped dish changes are queued as coroutines on an IO scope
 * that each wait for the previous one. Fixed mode builds a one-dish cart from the fixed amount on
 * demand. State is published through StateFlows that the UI observes.
 */
package com.lorrara.mctmobile.datastore.repositories

import android.content.Context
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.ordersystem.orderdish.MenuInfo
import com.lorrara.android.cafeteria.ordersystem.orderdish.NO_DISCOUNT
import com.lorrara.android.cafeteria.ordersystem.orderdish.RestaurantInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartDiscountConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.buildCartConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.findOrderDishOrNull
import com.lorrara.android.cafeteria.ordersystem.sales.cart.putOrderDish
import com.lorrara.android.cafeteria.ordersystem.sales.cart.removeAll
import com.lorrara.android.cafeteria.ordersystem.sales.cart.toCartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.decrease
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.increase
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CustomUidIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.price.createCartOrderDishByPrice
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.nowInMillis
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.android.cafeteria.utils.extension.generateViewId
import com.lorrara.android.cafeteria.utils.extension.text.asPrice
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.mctmobile.datastore.data.api.Plan
import com.lorrara.mctmobile.datastore.data.api.Shop
import com.lorrara.mctmobile.datastore.data.local.CustomDiscountSettings
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.datastore.data.local.PlanWithOrderMode
import com.lorrara.mctmobile.datastore.data.local.ShopCachedFixAmount
import com.lorrara.mctmobile.datastore.data.local.ShopCachedOrderMode
import com.lorrara.mctmobile.settingsgroup.ShopSettingGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class ShopOrderRepositories @Inject constructor(
    private val shopSettingGroup: ShopSettingGroup,
    private val timeUtils: TimeUtils,
    private val mcTrueTime: MCTrueTime,
    private val mcLogger: MCLogger,
    projectType: ProjectType,
    @ApplicationContext context: Context
) {

    /**
     * Set by setOrderShop; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderShop: Shop
    /**
     * Holds only the dynamic-amount dishes; fixed-mode carts are built separately in getCartInfo.
     */
    private val cart: Cart = Cart(context.buildCartConfig(mcLogger, projectType))
    /**
     * Stays null until refreshCurrent runs, and again after clearOrderCache.
     */
    private val planWithOrderMode: MutableStateFlow<PlanWithOrderMode?> = MutableStateFlow(null)
    private val fixAmount: MutableStateFlow<Long> = MutableStateFlow(0L)
    private val currentShopCustomDiscountSetting: MutableStateFlow<CustomDiscountSettings> =
        MutableStateFlow(CustomDiscountSettings())
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Resets only the in-memory state; the per-shop order mode, fixed amount and discount caches
     * in shopSettingGroup are left as they are.
     */
    fun clearOrderCache() {
        mcLogger.i("clear order cache")
        planWithOrderMode.value = null
        fixAmount.value = 0L
        currentShopCustomDiscountSetting.value = CustomDiscountSettings()
        clearCart()
    }

    fun setOrderShop(shop: Shop) {
        this.orderShop = shop
    }

    fun obtainOrderShop(): Shop = orderShop

    /**
     * The mutable flow itself is returned, so holders can also write to it.
     */
    fun observePlanWithOrderMode(): MutableStateFlow<PlanWithOrderMode?> = planWithOrderMode

    fun observeFixAmount(): MutableStateFlow<Long> = fixAmount

    fun observeCartInfo(): StateFlow<CartInfo> = cart.cartInfoFlow

    fun observeCustomDiscountSettings(): MutableStateFlow<CustomDiscountSettings> =
        currentShopCustomDiscountSetting

    /**
     * Choosing the mode already in effect keeps the cart. Any other choice empties the cart,
     * stamps the choice with the current time and publishes it. If no plan has been loaded yet,
     * update leaves the value null.
     */
    fun chooseOrderMode(orderMode: OrderMode) {
        val recordPlanWithOrderMode = planWithOrderMode.value
        if (orderMode == recordPlanWithOrderMode?.orderMode) {
            return
        }
        clearCart()
        cacheOrderMode(orderMode)
        planWithOrderMode.update { it?.copy(orderMode = orderMode) }
    }

    /**
     * The timestamp is later compared against today's start of the current plan, so a fixed-amount
     * plan forces FixedAmount again once its next period begins.
     */
    private fun cacheOrderMode(orderMode: OrderMode) {
        val cachedOrderModeByShop = shopSettingGroup.getCachedOrderModeByShop()
        val shopCachedOrderModeMap = cachedOrderModeByShop.orderModeMap
        shopCachedOrderModeMap[orderShop.id] =
            ShopCachedOrderMode(orderMode, mcTrueTime.nowInMillis())
        shopSettingGroup.setCachedOrderModeByShop(cachedOrderModeByShop)
    }

    /**
     * The fix amount is refreshed before the order mode because refreshCurrentPlanOrderMode copies
     * fixAmount.value into the new PlanWithOrderMode.
     */
    fun refreshCurrent() {
        val currentPlan = findCurrentPlan(orderShop)
        refreshFixAmount(orderShop, currentPlan)
        // Staying in DynamicAmount keeps the dishes and only re-tags them with the new plan's
        // menu. Any other transition, including from no previous value, empties the cart.
        refreshCurrentPlanOrderMode(orderShop, currentPlan) { oldV, newV ->
            if (
                oldV?.orderMode == OrderMode.DynamicAmount &&
                newV.orderMode == OrderMode.DynamicAmount
            ) {
                modifyDynamicCartOrderDishToCorrectPlan()
            } else {
                clearCart()
            }
        }
        refreshCustomDiscountSettings(orderShop)
    }

    fun getCurrentPlanWithOrderMode(): PlanWithOrderMode {
        // Throws IllegalStateException when called before refreshCurrent or after clearOrderCache.
        return checkNotNull(planWithOrderMode.value)
    }

    fun getCartInfo(orderMode: OrderMode): CartInfo = when (orderMode) {
        OrderMode.DynamicAmount -> {
            cart.cartInfoFlow.value.also {
                mcLogger.i("payment repo get dynamic cartInfo: $it")
            }
        }

        OrderMode.FixedAmount -> {
            // Built fresh from fixAmount on each call with no custom discount, so a changed fixed
            // amount is picked up without touching the cart.
            fixedProduct().toCartInfo().also {
                mcLogger.i("payment repo get fixed cartInfo: $it")
            }
        }
    }

    // 0 clears the selection
    fun selectCustomDiscountSettings(discount: Int) {
        // The requested value is compared with the current selection, counting no selection as 0.
        // A matching request changes nothing and writes nothing.
        val customDiscountSettings = currentShopCustomDiscountSetting.value
        if (customDiscountSettings.currentValidSelectDiscount?.discount ?: 0 != discount) {
            if (discount == 0) {
                // The flags are changed in place on the object held by the flow, and that same
                // object is then stored under this shop in the persisted map.
                customDiscountSettings.discountList.forEach {
                    it.isSelect = false
                }
            } else {
                customDiscountSettings.discountList.forEach {
                    it.isSelect = it.discount == discount
                }
            }
            val oldCustomDiscountSettings = shopSettingGroup.getCustomDiscountSettings()
            val oldCustomDiscountMap = oldCustomDiscountSettings.customDiscountMap
            oldCustomDiscountMap[orderShop.id] = customDiscountSettings
            shopSettingGroup.setCustomDiscountSettings(oldCustomDiscountSettings)
            // Only reaches the cart's discount config while in DynamicAmount mode.
            updateCustomDiscountToDishInBucket()
        }
    }

    fun confirmFixAmount(fixedAmount: Long) {
        mcLogger.i("confirm fixed amount: $fixedAmount")
        // An unchanged amount skips the write, so the cache timestamp is not renewed.
        if (fixedAmount != this.fixAmount.value) {
            updateFixedAmount(fixedAmount)
        }
    }

    /**
     * The dynamic dish currently being typed. It is reused so that each keystroke replaces the
     * same cart line instead of adding a new one.
     */
    private var generateDish: CartOrderProduct? = null
    fun updateDynamicAmountDish(
        inputText: String,
    ) {
        // Serialises access to generateDish between concurrent calls.
        synchronized(this) {
            val amount = inputText.asPrice()
            if (amount > 0) {
                // Passing the previous dish's uid keeps the identity stable. For example, typing
                // "1" then "12" puts two dishes with the same uid, and the second replaces the
                // first in the cart.
                val dish = generateCartOrderDish(
                    amount, inputText, true, generateDish?.uid()?.toInt()
                )
                val originDish = generateDish
                if (originDish != null) {
                    updateDishAmount(dish)
                    if (originDish == null) {
                        addDishToCart(dish)
                    }
                } else {
                    updateDishAmount(dish)
                }
                generateDish = dish
            } else {
                // An input of zero or below removes the line being typed, behind any queued
                // changes.
                generateDish?.also {
                    launchAfterDishAmountJob { removeDish(it) }
                }
            }
        }
    }

    /**
     * After this, the next input creates a dish with a fresh uid, and the confirmed dish stays in
     * the cart as its own line.
     */
    fun confirmDynamicAmountDish() {
        synchronized(this) {
            generateDish = null
        }
    }

    /**
     * Runs on the IO scope without joining dishAmountJob, and clears generateDish as part of the
     * same coroutine.
     */
    fun clearCart() {
        coroutineScope.launch {
            cart.clearAllGoods()
            generateDish = null
        }
    }

    private fun updateDishAmount(
        cartOrderProduct: CartOrderProduct
    ) {
        launchAfterDishAmountJob { updateCartOrderDish(cartOrderProduct) }
    }

    /**
     * The tail of the chain of queued dish changes; each new job joins this one before it runs.
     */
    private var dishAmountJob: Job? = null

    /**
     * The cart's dish changes, typed or tapped, run one after another in the order they were made,
     * so each reads the count that the one before it left.
     */
    private fun launchAfterDishAmountJob(block: suspend () -> Unit) {
        // The previous tail is captured before being replaced, so the new job waits on it and not
        // on itself.
        val previousJob = dishAmountJob
        dishAmountJob = coroutineScope.launch {
            previousJob?.join()
            block()
        }
    }

    /**
     * A dish already in the cart with the same uid has its count increased; otherwise the given
     * product is put as is. If the lookup fails, nothing is put.
     */
    fun addDishToCart(cartOrderProduct: CartOrderProduct) {
        launchAfterDishAmountJob {
            cart.findOrderDishOrNull { it.uid() == cartOrderProduct.uid() }.onSuccess {
                cart.putOrderDish(it?.increase() ?: cartOrderProduct)
            }
        }
    }

    /**
     * Dishes not found in the cart are ignored. When the count drops to 0, for example from 1,
     * every entry with that uid is removed instead of storing a zero count.
     */
    fun decreaseDish(cartOrderProduct: CartOrderProduct) {
        launchAfterDishAmountJob {
            val cartOrderProductAfterDecreased =
                cart.findOrderDishOrNull { it.uid() == cartOrderProduct.uid() }.getOrNull()
                    ?.decrease()
            if (cartOrderProductAfterDecreased != null) {
                if (cartOrderProductAfterDecreased.count > 0) {
                    updateCartOrderDish(cartOrderProductAfterDecreased)
                } else {
                    removeDish(cartOrderProduct)
                }
            }
        }
    }

    private suspend fun updateCartOrderDish(
        cartOrderProduct: CartOrderProduct,
    ) {
        cart.putOrderDish(cartOrderProduct)
    }

    private suspend fun removeDish(
        cartOrderProduct: CartOrderProduct
    ) {
        cart.removeAll {
            it.uid() == cartOrderProduct.uid()
        }
    }

    /**
     * The cache counts as expired when it was written before today's start of the current plan.
     * Without a cached mode and on a non-fixed plan, the mode stays null. On a fixed-amount plan
     * with an expired cache, FixedAmount is forced and persisted. Otherwise the cached mode is
     * kept.
     */
    private fun refreshCurrentPlanOrderMode(
        shop: Shop,
        currentPlan: Plan,
        planOrOrderNodeUpdated: (PlanWithOrderMode?, PlanWithOrderMode) -> Unit = { _, _ -> }
    ) {
        val isFixedAmountMenuType = currentPlan.isFixedAmountMenuType
        val shopCachedOrderMode = shopSettingGroup.getCachedOrderModeByShop().orderModeMap[shop.id]
        val isFixedAmountCacheExpired = (shopCachedOrderMode?.setTimeStamp ?: 0L) <
                TimeUtils.toMills(currentPlan.from) + timeUtils.midnight(mcTrueTime.nowInMillis())
        val newPlanWithOrderMode = if (shopCachedOrderMode == null && !isFixedAmountMenuType) {
            PlanWithOrderMode(currentPlan, null)
        } else if (isFixedAmountMenuType && isFixedAmountCacheExpired) {
            cacheOrderMode(OrderMode.FixedAmount)
            PlanWithOrderMode(
                currentPlan, OrderMode.FixedAmount, fixAmount.value
            )
        } else {
            PlanWithOrderMode(
                currentPlan, shopCachedOrderMode?.orderMode, fixAmount.value
            )
        }
        val oldPlanWithOrderMode = planWithOrderMode.value
        // The new value is set before the callback runs, so the callback and any coroutine it
        // starts read the new plan.
        planWithOrderMode.value = newPlanWithOrderMode
        planOrOrderNodeUpdated.invoke(oldPlanWithOrderMode, newPlanWithOrderMode)
    }

    /**
     * The persisted selection for this shop is pushed to the cart in every mode, with NO_DISCOUNT
     * when nothing is selected.
     */
    private fun refreshCustomDiscountSettings(shop: Shop) {
        val customDiscountSettings =
            shopSettingGroup.getCustomDiscountSettings().customDiscountMap[shop.id]
                ?: CustomDiscountSettings()
        updateCartDiscountConfig(
            customDiscountSettings.currentValidSelectDiscount?.discount ?: NO_DISCOUNT
        )
        currentShopCustomDiscountSetting.value = customDiscountSettings
    }

    /**
     * Uses the same expiry rule as the order mode. For a fixed-amount plan whose cache predates
     * today's plan start, the plan's price wins but is not written to the cache; otherwise the
     * cached amount is used, or 0 when there is none.
     */
    private fun refreshFixAmount(shop: Shop, currentPlan: Plan) {
        val shopCachedFixAmount = shopSettingGroup.getCachedFixAmountByShop().fixAmountMap[shop.id]
        val isFixedAmountCacheExpired = (shopCachedFixAmount?.setTimeStamp ?: 0L) <
                TimeUtils.toMills(currentPlan.from) + timeUtils.midnight(mcTrueTime.nowInMillis())
        if (currentPlan.isFixedAmountMenuType && isFixedAmountCacheExpired) {
            mcLogger.i("fixed amount update current plan price: ${currentPlan.price}")
            fixAmount.value = currentPlan.price
        } else {
            mcLogger.i("fixed amount update cached price: ${shopCachedFixAmount?.fixAmount ?: 0L}")
            fixAmount.value = shopCachedFixAmount?.fixAmount ?: 0L
        }
    }

    /**
     * Picks the first plan whose [from, to) holds the current second of the day. Failing that, it
     * makes a no-plan period up to the next plan's start, or to 86400 seconds when no plan is
     * left. For example, at 36000 with one plan starting at 41400, the result is a no-plan period
     * from 36000 to 41400.
     */
    private fun findCurrentPlan(shop: Shop): Plan {
        val currentSecondsOfDay = timeUtils.secondsInDay(mcTrueTime.nowInMillis())
        return (shop.plans?.firstOrNull {
            it.from <= currentSecondsOfDay && currentSecondsOfDay < it.to
        } ?: shop.plans?.firstOrNull {
            currentSecondsOfDay < it.from
        }?.let {
            Plan.generateNoPlan(currentSecondsOfDay, it.from)
        } ?: Plan.generateNoPlan(currentSecondsOfDay, 1.toDuration(DurationUnit.DAYS).inWholeSeconds)).also {
            it.nextPlan = shop.plans?.firstOrNull { plan ->
                currentSecondsOfDay < plan.from
            }
            // isBreak follows the shop's open state, whichever plan was picked.
            it.isBreak = !shop.isOpen()
        }
    }

    private fun fixedProduct(): CartOrderProduct {
        val fixedAmount = this.fixAmount.value
        return generateCartOrderDish(
            amount = fixedAmount,
            formattedAmount = fixedAmount.asPriceText()
        )
    }

    /**
     * The fresh timestamp makes refreshFixAmount prefer this amount over the plan price until the
     * next plan start.
     */
    private fun updateFixedAmount(fixedAmount: Long) {
        mcLogger.i("update fixed amount: $fixedAmount")
        val oldCache = shopSettingGroup.getCachedFixAmountByShop()
        val shopCachedFixAmountMap = oldCache.fixAmountMap
        shopCachedFixAmountMap[orderShop.id] =
            ShopCachedFixAmount(fixedAmount, mcTrueTime.nowInMillis())
        shopSettingGroup.setCachedFixAmountByShop(oldCache)
        fixAmount.value = fixedAmount
    }

    private fun generateCartOrderDish(
        amount: Long,
        formattedAmount: String,
        customDiscount: Boolean = false,
        uniqueId: Int? = null
    ): CartOrderProduct {
        // A missing uniqueId takes a new generated id, so fixed-mode products get a new uid on
        // each call.
        val uid = uniqueId ?: generateViewId()
        val plan = planWithOrderMode.value?.plan
        val shop = orderShop
        val restaurantInfo = RestaurantInfo(shop.snowflakeID)
        // NO_PLAN_ID ids mark a dish created while no plan is published.
        val menuInfo = MenuInfo(plan?.id ?: Plan.NO_PLAN_ID, plan?.menuCalendarID ?: Plan.NO_PLAN_ID)
        val identifier = CustomUidIdentifier { uid.toString() }
        val selectedCustomDiscount = currentShopCustomDiscountSetting.value.currentValidSelectDiscount
        // Only dynamic dishes created with customDiscount true take the selected discount; all
        // others use NO_DISCOUNT.
        val discount =
            if (customDiscount) (selectedCustomDiscount?.discount ?: NO_DISCOUNT) else NO_DISCOUNT
        return menuInfo.createCartOrderDishByPrice(
            restaurantInfo, identifier, amount, formattedAmount, discount
        )
    }

    private fun updateCustomDiscountToDishInBucket() {
        if (planWithOrderMode.value?.orderMode != OrderMode.DynamicAmount) return
        val selectedCustomDiscount = currentShopCustomDiscountSetting.value.currentValidSelectDiscount
        updateCartDiscountConfig(selectedCustomDiscount?.discount ?: NO_DISCOUNT)
    }

    private fun updateCartDiscountConfig(discount: Int) {
        coroutineScope.launch {
            cart.updateCartDiscountConfig(
                CartDiscountConfig.priceModeDiscountConfig(discount)
            )
        }
    }

    /**
     * Every dish across all blankets is put back with the current plan's MenuInfo. Putting a dish
     * with the same uid replaces the old entry.
     */
    private fun modifyDynamicCartOrderDishToCorrectPlan() {
        coroutineScope.launch {
            val cartDishList = cart.cartInfoFlow.value.dishBlankets.values.flatten()
            val plan = planWithOrderMode.value?.plan
            cartDishList.forEach { dish ->
                val dishWithCurrentPlanMenu = dish.updateMenuInfo(
                    MenuInfo(plan?.id ?: Plan.NO_PLAN_ID, plan?.menuCalendarID ?: Plan.NO_PLAN_ID)
                )
                updateCartOrderDish(dishWithCurrentPlanMenu)
            }
        }
    }
}
