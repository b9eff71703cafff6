/*
 * Keeps a cart split into tagged sections, each a list- or map-backed CartSection, and publishes a
 * freshly computed CartInfo after every change. Each public change switches to the builder's
 * dispatcher, takes cartMutex, changes one or all sections, then recomputes totals and discounts
 * and stores the result in the StateFlow, so the returned Result and flow observers see the same
 * value. Reads also take the mutex, so they never see a change while it is half applied. When
 * auto-add is enabled, any put that finds the designated section empty first fills it with the
 * configured products, and a matching incoming dish for that section gets their counts added.
 * Operations addressed by section tag return failures, such as an unknown tag, as a failed Result.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartAutoAddToCartConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartConfigBuilder
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartDiscountConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartOrderProductCountDownToZeroMode
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartSectionConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.PriceInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.discount.CartCustomDiscountHandler
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSectionInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSectionType
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.ListCartSection
import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.MapCartSection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * All settings come from the builder at construction: dispatcher, logger, discount config,
 * auto-add config and the section configs.
 */
internal class CartImpl(cartSectionConfigBuilder: CartConfigBuilder) : Cart {

    private val dispatcher = cartSectionConfigBuilder.dispatcher
    private val customDiscountHandler = CartCustomDiscountHandler()

    /**
     * Keyed by section tag. After construction, the public methods change this map and its
     * sections only while holding cartMutex.
     */
    internal val cartSectionMap = ConcurrentHashMap<String, CartSection>()

    /**
     * One lock serializes every update and most reads. kotlinx Mutex is not reentrant, so an
     * update block must not call a method that locks it again (getCartInfo, containCartSection,
     * the find methods); that coroutine would suspend forever.
     */
    internal val cartMutex = Mutex()

    /**
     * Read on every recompute in calculateCartInfo and replaced by updateCartDiscountConfig.
     */
    internal val _discountFlow = AtomicReference(cartSectionConfigBuilder.cartDiscountConfig)
    internal val mcLogger: MCLogger = cartSectionConfigBuilder.mcLogger

    /**
     * Read by operateAutoAddCart on each put; updateCartAutoAddToCartConfig may replace it, but
     * only with one that keeps the same section tag, so the check made in init still holds.
     */
    override var autoAddToCartConfig: CartAutoAddToCartConfig =
        cartSectionConfigBuilder.autoAddToCartConfig

    private val _cartInfoFlow: MutableStateFlow<CartInfo>
    override val cartInfoFlow: StateFlow<CartInfo>

    init {
        // With no configured sections, one map section tagged "default_section" is created, so the
        // new cart always has a section to put into.
        if (cartSectionConfigBuilder.sectionList.isEmpty()) {
            val cartSection =
                MapCartSection("default_section", cartSectionConfigBuilder.sortingIndexBlock)
            cartSectionMap["default_section"] = cartSection
        } else {
            // If two configs share a tag, associate keeps the last one.
            cartSectionMap.putAll(cartSectionConfigBuilder.sectionList.associate { cartSectionConfig ->
                val cartSection = obtainCartSectionByType(cartSectionConfig)
                cartSectionConfig.tag to cartSection
            })
        }

        // An enabled auto-add target must exist at construction; a missing tag makes require throw
        // IllegalArgumentException.
        if (autoAddToCartConfig.enable) {
            require(cartSectionMap.containsKey(autoAddToCartConfig.cartSectionTag))
            { "autoAddToCartConfig.cartSectionTag ${autoAddToCartConfig.cartSectionTag} not found" }
        }

        // The flow starts from a snapshot of the new sections, so it holds a value before any
        // change.
        _cartInfoFlow = MutableStateFlow(calculateCartInfo())
        cartInfoFlow = _cartInfoFlow.asStateFlow()
    }

    override suspend fun addCartSection(cartSectionConfig: CartSectionConfig): Result<CartInfo> =
        withContext(dispatcher) {
            mcLogger.i("addCartSection: $cartSectionConfig")
            // An existing section with the same tag is replaced, and its dishes are dropped. This
            // method does not catch exceptions, so they reach the caller.
            val cartInfo = mutexUpdateCart {
                cartSectionMap[cartSectionConfig.tag] = obtainCartSectionByType(cartSectionConfig)
            }
            Result.success(cartInfo)
        }

    override suspend fun removeCartSection(tag: String): Result<CartInfo> =
        withContext(dispatcher) {
            mcLogger.i("removeCartSection: $tag")
            // Removing an unknown tag changes nothing but still publishes a recomputed snapshot.
            // If auto-add is enabled and its section is removed, later puts fail, because
            // operateAutoAddCart cannot find the section.
            val cartInfo = mutexUpdateCart {
                cartSectionMap.remove(tag)
            }
            Result.success(cartInfo)
        }

    override suspend fun containCartSection(tag: String): Boolean = cartMutex.withLock {
        cartSectionMap.containsKey(tag)
    }

    override suspend fun updateCartDiscountConfig(cartDiscountConfig: CartDiscountConfig): Result<CartInfo> =
        withContext(dispatcher) {
            // The swap happens inside the update block, so the new discount is applied in the same
            // recompute that publishes the result.
            val cartInfo = mutexUpdateCart {
                _discountFlow.set(cartDiscountConfig)
            }
            Result.success(cartInfo)
        }

    override suspend fun clearAllGoods(): Result<CartInfo> = withContext(dispatcher) {
        mcLogger.i("clearAllGoods")
        val cartInfo = mutexUpdateCart {
            // The auto-add section is emptied too, so the next put fills it again with the
            // auto-add products.
            cartSectionMap.values.forEach { cartSection -> cartSection.clear() }
        }
        Result.success(cartInfo)
    }

    override suspend fun putOrderDish(
        cartSectionTag: String,
        orderDish: CartOrderProduct
    ): Result<CartInfo> = withContext(dispatcher) {
        // The section is looked up, the change is logged and the dish is put, all under the lock.
        // An unknown tag comes back as Result.failure.
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "putOrderDish: $orderDish to $cartSectionTag"
        }) { cartSection ->
            val list = operateAutoAddCart()
            cartSection.putOrderDish(modifyCurrentOrderDishByAutoAddCart(list, cartSectionTag, orderDish))
        }
    }

    override suspend fun putOrderDishAll(
        cartSectionTag: String,
        orderDishes: Iterable<CartOrderProduct>
    ): Result<CartInfo> = withContext(dispatcher) {
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "putOrderDishAll: $orderDishes to $cartSectionTag"
        }) { cartSection ->
            putOrderDishAllInternal(cartSection, orderDishes)
        }
    }

    internal fun putOrderDishAllInternal(
        cartSection: CartSection,
        orderDishes: Iterable<CartOrderProduct>,
        isOperateAutoAddToCart: Boolean = true
    ) {
        // An empty batch returns before auto-add, so it never fills the auto-add section.
        if (orderDishes.none()) return
        // The auto-add list is computed once per batch, so every dish in the batch whose uid
        // matches gets the configured count added. Internal callers can pass false to skip
        // auto-add.
        val list = if (isOperateAutoAddToCart) operateAutoAddCart() else emptyList()
        orderDishes.forEach { orderDish ->
            val currentOrderDish = modifyCurrentOrderDishByAutoAddCart(
                list,
                cartSection.tag,
                orderDish
            )
            cartSection.putOrderDish(currentOrderDish)
        }
    }

    override suspend fun removeOrderDish(
        cartSectionTag: String,
        orderDish: CartOrderProduct
    ): Result<CartInfo> = withContext(dispatcher) {
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "removeOrderDish: $orderDish in $cartSectionTag"
        }) { cartSection ->
            cartSection.removeOrderDish(orderDish)
        }
    }

    override suspend fun removeAll(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<CartInfo> = withContext(dispatcher) {
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "removeAll: in $cartSectionTag by predicate"
        }) { cartSection ->
            cartSection.removeAll(predicate)
        }
    }

    override suspend fun replaceOrderDishAll(
        cartSectionTag: String,
        orderDishes: Iterable<CartOrderProduct>
    ): Result<CartInfo> = withContext(dispatcher) {
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "replaceOrderDishAll: $orderDishes to $cartSectionTag"
        }) { cartSection ->
            cartSection.clear()
            // If this is the auto-add section, clear() has just emptied it, so a non-empty batch
            // fills it with the auto-add products before the new dishes go in.
            putOrderDishAllInternal(cartSection, orderDishes)
        }
    }

    override suspend fun clearCartSection(cartSectionTag: String): Result<CartInfo> =
        withContext(dispatcher) {
            mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
                "clearCartSection: $cartSectionTag"
            }) { cartSection ->
                cartSection.clear()
            }
        }

    override suspend fun putOrderDishAt(
        cartSectionTag: String,
        orderDish: CartOrderProduct,
        index: Int
    ): Result<CartInfo> = withContext(dispatcher) {
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "putOrderDishAt: $orderDish to $cartSectionTag at $index"
        }) { cartSection ->
            val list = operateAutoAddCart()
            cartSection.putOrderDishAt(
                modifyCurrentOrderDishByAutoAddCart(list, cartSectionTag, orderDish),
                index
            )
        }
    }

    override suspend fun removeOrderDishAt(
        cartSectionTag: String,
        index: Int
    ): Result<CartInfo> = withContext(dispatcher) {
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "removeOrderDishAt: $index in $cartSectionTag"
        }) { cartSection ->
            cartSection.removeOrderDishAt(index)
        }
    }

    override suspend fun findOrderDishOrNull(
        cartSectionTag: String,
        id: String
    ): Result<CartOrderProduct?> = withContext(dispatcher) {
        runCatching {
            // An unknown tag makes checkNotNull throw IllegalStateException inside runCatching,
            // and the caller gets Result.failure.
            cartMutex.withLock { findCartSectionByTag(cartSectionTag).findOrderDishOrNull(id) }
        }
    }

    override suspend fun findOrderDishOrNull(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<CartOrderProduct?> = withContext(dispatcher) {
        runCatching {
            cartMutex.withLock { findCartSectionByTag(cartSectionTag).findOrderDishOrNull(predicate) }
        }
    }

    override suspend fun indexOfFirst(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<Int> = withContext(dispatcher) {
        runCatching {
            cartMutex.withLock { findCartSectionByTag(cartSectionTag).indexOfFirst(predicate) }
        }
    }

    override suspend fun indexOfLast(
        cartSectionTag: String,
        predicate: (CartOrderProduct) -> Boolean
    ): Result<Int> = withContext(dispatcher) {
        runCatching {
            cartMutex.withLock { findCartSectionByTag(cartSectionTag).indexOfLast(predicate) }
        }
    }

    /**
     * Returns the last published snapshot; nothing is recomputed.
     */
    override suspend fun getCartInfo(): CartInfo = cartMutex.withLock { _cartInfoFlow.value }

    override suspend fun modifyOrderDishCount(
        cartSectionTag: String,
        cartOrderProduct: CartOrderProduct,
        newCount: Int,
        downToZeroMode: CartOrderProductCountDownToZeroMode
    ): Result<CartInfo> = withContext(dispatcher) {
        mutexUpdateCartWithCartSectionInvalidCheck(cartSectionTag, {
            "modify order dish count of " +
                    "${cartOrderProduct.uid()},${cartOrderProduct.name} to newCount=$newCount"
        }) { cartSection ->
            ModifyOrderDishCountAction(cartOrderProduct, newCount, downToZeroMode)(cartSection)
        }
    }

    override fun updateCartAutoAddToCartConfig(cartAutoAddToCartConfig: CartAutoAddToCartConfig) {
        // Only the section tag is fixed; enable and the product list may change.
        require(cartAutoAddToCartConfig.cartSectionTag == autoAddToCartConfig.cartSectionTag) {
            "update cartSectionTag ${cartAutoAddToCartConfig.cartSectionTag} not match original " +
                    "cartSectionTag ${autoAddToCartConfig.cartSectionTag}"
        }
        this.autoAddToCartConfig = cartAutoAddToCartConfig
    }

    private suspend fun mutexUpdateCartWithCartSectionInvalidCheck(
        cartSectionTag: String,
        logBlock: () -> String?,
        updateBlock: suspend (cartSection: CartSection) -> Unit
    ): Result<CartInfo> {
        // withLock releases the mutex even when the block throws. A failure skips
        // calculateCartInfo, so nothing is published. Changes made before the throw stay in the
        // sections and show up in the next published snapshot.
        return runCatching {
            mutexUpdateCart {
                val cartSection = findCartSectionByTag(cartSectionTag)
                // The info log is written only after the lookup succeeds, so an unknown tag is
                // logged once, as an error by onFailure.
                logBlock()?.let { mcLogger.i(it) }
                updateBlock(cartSection)
            }
        }.onFailure { throwable -> logBlock()?.let { mcLogger.e(throwable, it) } }
    }

    internal suspend fun mutexUpdateCart(updateBlock: suspend () -> Unit): CartInfo =
        cartMutex.withLock {
            updateBlock()
            // The recompute runs under the same lock as the change, so the returned CartInfo
            // equals the value the flow holds right after this update.
            calculateCartInfo().also { cartInfo -> _cartInfoFlow.value = cartInfo }
        }

    internal fun findCartSectionByTag(cartSectionTag: String): CartSection {
        return checkNotNull(cartSectionMap[cartSectionTag]) {
            "cartSectionTag $cartSectionTag not found"
        }
    }

    private fun calculateCartInfo(): CartInfo {
        // ConcurrentHashMap gives no fixed iteration order, so sections are listed in the map's
        // own order, not in the order they were added.
        val cartSections = cartSectionMap.values
        val cartSectionInfos = cartSections.map { cartSection -> cartSection.obtainCartSectionInfo() }

        val cartSectionInfosMap = cartSectionInfos.associateBy { it.tag }
        // Example: sections totaling 1200 and 800 give 2000, summed as Long.
        val totalPrice = cartSectionInfos.fold(0L) { acc, cartSectionInfo ->
            acc + cartSectionInfo.priceInfo.totalPrice
        }
        // Maps each section tag to its dishes, sorted by that section's sortingIndexBlock when it
        // has one.
        val dishBlankets = cartSections.obtainDishBlankets(cartSectionInfosMap)
        val totalCount = cartSectionInfos.sumOf { cartSectionInfo -> cartSectionInfo.totalCount }
        val cartSpecialPrice = obtainCartInfoSpecialPrice(cartSectionInfos)
        val cartInfo = CartInfo(
            dishBlankets, totalCount,
            unCorrectPriceInfo = PriceInfo(totalPrice, cartSpecialPrice)
        )
        // The handler receives the uncorrected info and the current discount config; what it
        // returns is what callers and the flow receive.
        return customDiscountHandler.applyDiscount(cartInfo, _discountFlow.get()!!)
    }

    /**
     * Every section has an info entry, because the infos are built from these same sections;
     * mapNotNull only drops tags missing from the map.
     */
    private fun Collection<CartSection>.obtainDishBlankets(cartSectionInfosMap: Map<String, CartSectionInfo>) =
        mapNotNull { cartSection ->
            cartSectionInfosMap[cartSection.tag]?.let {
                val sortingIndexBlock = cartSection.sortingIndexBlock
                val orderDishes = it.orderDishes.values
                // Without a sorting block, dishes keep the order their section info gives.
                // sortedBy is stable, so dishes with equal indexes keep their relative order.
                val sortedOrderDishes = if (sortingIndexBlock == null) {
                    orderDishes.toList()
                } else {
                    orderDishes.sortedBy { orderDish -> sortingIndexBlock(orderDish) }
                }
                cartSection.tag to sortedOrderDishes
            }
        }.toMap()

    /**
     * 所有分区都没有特价时返回null
     * */
    private fun obtainCartInfoSpecialPrice(cartSectionInfos: List<CartSectionInfo>): Long? {
        // Sections without a special price add their full total. Example: A has total 1000 and
        // special 800, B has total 500 and no special, giving 800 + 500 = 1300. When no section
        // has a special price, the result is null.
        return if (cartSectionInfos.isNotEmpty() && cartSectionInfos.any { it.priceInfo.specialPrice != null }) {
            cartSectionInfos.fold(0L) { acc, cartSectionInfo ->
                acc + (cartSectionInfo.priceInfo.specialPrice ?: cartSectionInfo.priceInfo.totalPrice)
            }
        } else {
            null
        }
    }

    internal fun obtainCartSectionByType(cartSectionConfig: CartSectionConfig): CartSection =
        when (cartSectionConfig.type) {
            // Any type other than MapSection gets a ListCartSection.
            CartSectionType.MapSection -> MapCartSection(
                cartSectionConfig.tag, cartSectionConfig.sortingIndexBlock
            )

            else -> ListCartSection(cartSectionConfig.tag, cartSectionConfig.sortingIndexBlock)
        }

    internal fun operateAutoAddCart(): List<CartOrderProduct> {
        // Copied to a local, so enable, tag and product list all come from one config even if the
        // property is replaced meanwhile.
        val currentConfig = autoAddToCartConfig
        if (!currentConfig.enable) return emptyList()
        val autoAddToCartSection = findCartSectionByTag(currentConfig.cartSectionTag)
        // The section is filled only while it is empty, so the products go in once and again only
        // after it is emptied. The list is returned only on the put that filled it, so counts are
        // merged only then.
        return if (autoAddToCartSection.isNotEmpty()) {
            emptyList()
        } else {
            autoAddToCartSection.putOrderDishAll(currentConfig.cartOrderProductList)
            currentConfig.cartOrderProductList
        }
    }

    internal fun modifyCurrentOrderDishByAutoAddCart(
        list: List<CartOrderProduct>,
        cartSectionTag: String,
        orderDish: CartOrderProduct
    ): CartOrderProduct {
        // An empty list means auto-add did nothing on this put, so the dish passes through
        // unchanged.
        if (list.isEmpty()) return orderDish
        // Counts are merged only for puts into the auto-add section; dishes bound for other
        // sections stay unchanged.
        if (autoAddToCartConfig.cartSectionTag != cartSectionTag) return orderDish
        // Matches by uid and uses the first hit. Example: a configured uid with count 1 and an
        // incoming dish with the same uid and count 2 give updateCountBy(3).
        val orderDishFromList = list.find { it.uid() == orderDish.uid() }
        return orderDishFromList?.let {
            orderDish.updateCountBy(orderDishFromList.count + orderDish.count)
        } ?: orderDish
    }
}
