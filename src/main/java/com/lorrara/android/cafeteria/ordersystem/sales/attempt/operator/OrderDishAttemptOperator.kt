/*
 * Keeps the editable state of one cart product during an order attempt and publishes it through a
 * StateFlow. Every user action reads the current flow value, builds a changed CartOrderProduct,
 * then recomputes its cart status and per-group item statuses before writing the result back. Menu
 * snapshots come from dishesMapFlowByRestaurant. A background collector recomputes only the status
 * on each emission, while construction and check() also rebind the product and its selected specs
 * to the latest menu entry. Call destroy() when done to stop the collector.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.operator

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.GroupItemIdentifier
import com.lorrara.android.cafeteria.menu.data.extension.toGroupItemIdentifierMap
import com.lorrara.android.cafeteria.menu.data.extension.product.hasSpecs
import com.lorrara.android.cafeteria.menu.data.extension.product.isNormal
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.menu.data.item.Item
import com.lorrara.android.cafeteria.menu.data.menucalendar.Section
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.NormalOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderGroupItem
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.toGroupItemIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupItemStatusCalculator
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupingSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderGroupItemWithStatus
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.CartOrderDishStatusCalculator
import com.lorrara.android.cafeteria.projecttype.ProjectType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * originalCartOrderDishUid defaults to the uid of the passed product. Outside add-dish mode it is
 * used to leave the original entry out of the cart comparison, so the product is not checked
 * against itself.
 */
internal class OrderDishAttemptOperator constructor(
    private val i18NConfig: I18NConfig,
    private val spannedColorInt: Int,
    private val projectType: ProjectType,
    /**
     * 购物车中的商品，用于进行统一的变更
     */
    private val cartOrderDishesInCart: List<CartOrderProduct>,
    cartOrderProduct: CartOrderProduct,
    private val dishesMapFlowByRestaurant: StateFlow<Map<String, List<Section>>>,
    val isAddDishMode: Boolean,
    val originalCartOrderDishUid: String = cartOrderProduct.uid(),
) {

    companion object {
        // 非加菜的情况下，最小仅能修改菜品数量至 0
        private const val NonAddDishMinClampedDishCount = 0
        /**
         * In add-dish mode a manual count change cannot go below 1, so the dish being added cannot
         * be set to zero.
         */
        private const val AddDishMinClampedDishCount = 1
    }

    /**
     * The scope belongs to this instance and is cancelled only by destroy(); until then the menu
     * collector started in init keeps running.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 最小能够调整到的菜品份数（仅影响手动调整数量的情况）
     */
    val minClampedDishCount = if (isAddDishMode) AddDishMinClampedDishCount else NonAddDishMinClampedDishCount

    /**
     * The initial value goes through the latest-menu path, so the product is already rebound to
     * current menu data when construction finishes. This property must be declared before init,
     * because the collector launched there updates it.
     */
    private val _specificAttemptOrderDishFlow = MutableStateFlow(calculateSpecificAttemptOrderDishByLatestDish(cartOrderProduct))
    val specificAttemptOrderDishFlow = _specificAttemptOrderDishFlow.asStateFlow()

    init {
        // 菜单变更时重新计算当前点菜状态
        coroutineScope.launch {
            // Collecting a StateFlow does not complete on its own, and it delivers the current
            // value first, so onMenuUpdated runs once right after construction and again on every
            // later menu change.
            dishesMapFlowByRestaurant.collect { onMenuUpdated() }
        }
    }

    private fun onMenuUpdated() {
        // Only the status is recomputed here. The product and its selected specs are kept as they
        // are; check() is the path that rebinds them to the latest menu. This runs on
        // Dispatchers.IO, so update() retries when a user action lands in between.
        _specificAttemptOrderDishFlow.update { calculateSpecificAttemptOrderDishByCurrentDish(it.cartOrderProduct) }
    }

    /**
     * After cancelling, menu changes no longer refresh the status, but the count and spec methods
     * still work because they run synchronously on the caller's thread.
     */
    fun destroy() {
        coroutineScope.cancel()
    }

    /**
     * 根据最新的商品信息，触发点菜流程检测
     * 暂用于购物车未加载面购物车直接跳转点菜流程的情况
     */
    fun check(): CartOrderProduct {
        // Starts from the current product, not the one passed to the constructor, so count and
        // spec edits made so far survive while the product data is refreshed.
        val specificAttemptOrderDish = calculateSpecificAttemptOrderDishByLatestDish(_specificAttemptOrderDishFlow.value.cartOrderProduct)
        _specificAttemptOrderDishFlow.value = specificAttemptOrderDish
        return specificAttemptOrderDish.cartOrderProduct
    }

    /**
     * Reads the count from the flow value each time, so repeated taps build on the last written
     * state rather than on a stale copy.
     */
    fun increaseOrderDishCount() {
        val latestCartOrderDish = _specificAttemptOrderDishFlow.value.cartOrderProduct
        val newCount = latestCartOrderDish.count + 1
        updateOrderDishCount(newCount)
    }

    /**
     * The result may fall below the minimum. For example, in add-dish mode a count of 1 becomes 0
     * here, and updateOrderDishCount clamps it back to 1.
     */
    fun decreaseOrderDishCount() {
        val latestCartOrderDish = _specificAttemptOrderDishFlow.value.cartOrderProduct
        val newCount = latestCartOrderDish.count - 1
        updateOrderDishCount(newCount)
    }

    fun updateOrderDishCount(count: Int) {
        // Only a lower bound is applied here; any count above the minimum is passed through
        // unchanged.
        val countAtLeastMin = count.coerceAtLeast(minClampedDishCount)
        val latestCartOrderDish = _specificAttemptOrderDishFlow.value.cartOrderProduct
        // Uses the current-dish path, so the status is recomputed but the product is not rebound
        // to the latest menu.
        _specificAttemptOrderDishFlow.value = calculateSpecificAttemptOrderDishByCurrentDish(latestCartOrderDish.updateCountBy(countAtLeastMin))
    }

    fun increaseOrderGroupItemCount(orderGroupItem: OrderGroupItem) {
        // Prefers the operator's own copy so that count + 1 starts from the stored count. If no
        // copy is found, the caller's item is passed on unchanged.
        val orderGroupItemInside = findOrderGroupItemInside(orderGroupItem)?: orderGroupItem
        updateOrderGroupItemCount(orderGroupItemInside, orderGroupItemInside.count + 1)
    }

    fun decreaseOrderGroupItemCount(orderGroupItem: OrderGroupItem) {
        val orderGroupItemInside = findOrderGroupItemInside(orderGroupItem)?: orderGroupItem
        updateOrderGroupItemCount(orderGroupItemInside, orderGroupItemInside.count - 1)
    }

    private fun findOrderGroupItemInside(orderGroupItem: OrderGroupItem): OrderGroupItem? {
        // Returns null when the identifier is not among the items listed in the current group
        // statuses.
        return obtainOrderGroupItemStatusMap(_specificAttemptOrderDishFlow.value)[orderGroupItem.toGroupItemIdentifier()]?.orderGroupItem
    }

    /**
     * 获取细化的商品列表，格式化为映射表
     */
    private fun obtainOrderGroupItemStatusMap(specificAttemptOrderDish: SpecificAttemptOrderDish): Map<GroupItemIdentifier, OrderGroupItemWithStatus> {
        // Flattens the items of every group into one map. If two entries share an identifier,
        // associateBy keeps the later one.
        return specificAttemptOrderDish.groupWithStatuses.flatMap {
            it.orderGroupItemWithStatus
        }.associateBy {
            it.orderGroupItem.toGroupItemIdentifier()
        }
    }

    /**
     * Applies to spec products only. Any count below zero is treated as 0, which removes the item
     * from the selected specs. In a SINGLE group, changing one item replaces whatever was chosen
     * in that group.
     */
    internal fun updateOrderGroupItemCount(orderGroupItem: OrderGroupItem, count: Int) {
        val latestSpecificAttemptOrderDish = _specificAttemptOrderDishFlow.value
        val latestCartOrderDish = latestSpecificAttemptOrderDish.cartOrderProduct
        // Normal products have no spec items, so the call returns without any change.
        val orderProduct = latestCartOrderDish.orderProduct as? SpecificOrderProduct ?: return
        val updatedGroupItemIdentifier = orderGroupItem.toGroupItemIdentifier()

        // 已选中的商品
        val latestOrderGroupItemMap = orderProduct.selectedSpecs.associateBy { it.toGroupItemIdentifier() }

        // Keys are built from the item id and parent group id of each item listed in the current
        // group statuses.
        val orderGroupItemMapInside = latestSpecificAttemptOrderDish.groupWithStatuses.flatMap { groupWithStatus ->
            groupWithStatus.orderGroupItemWithStatus
        }.map {
            it.orderGroupItem
        }.associateBy { orderGroupItem ->
            obtainGroupItemIdentifier(orderGroupItem.item, orderGroupItem.parentGroup)
        }

        // 数量变更的商品不在现有商品列表中，不做变更
        if (!orderGroupItemMapInside.keys.contains(updatedGroupItemIdentifier)) return

        // A negative request, such as decreasing an item at 0, becomes 0.
        val clampedCount = count.coerceAtLeast(0)

        // Starts from the stored selection when one exists, otherwise from the passed item, and
        // gives it clampedCount as its new count (the increase and decrease methods pass count ± 1
        // here).
        val newCount = latestOrderGroupItemMap[orderGroupItem.toGroupItemIdentifier()].run {
            this?: orderGroupItem
        }.updateCountBy(clampedCount)

        // If no group matches, selectType stays null and the non-SINGLE branch below is taken.
        val groupWithStatus = latestSpecificAttemptOrderDish.groupWithStatuses.find {
            it.group.id == orderGroupItem.parentGroup.id
        }

        val selectType = groupWithStatus?.selectType

        val newOrderGroupItemList = orderProduct.selectedSpecs.toMutableList().also { list ->
            if (selectType == GroupingSelectType.SINGLE) {
                // Removes every stored selection in the group. For example, if A is selected with
                // count 1 and B is increased, A is dropped and B is added with count 1. Decreasing
                // B to 0 instead leaves the group empty.
                list.removeAll { it.parentGroup.id == newCount.parentGroup.id }
            } else {
                // In other groups only the stored entry with the same identifier is removed.
                list.removeAll { it.toGroupItemIdentifier() == updatedGroupItemIdentifier }
            }

            // 数量大于 0 的情况下才添加到其中
            if (newCount.count > 0) list.add(newCount)
        }.toList()

        // Only the selected specs change; the other fields of the product and the cart entry are
        // copied as they are.
        val newCartOrderDish = latestCartOrderDish.copy(orderProduct = orderProduct.copy(selectedSpecsInput = newOrderGroupItemList))

        // Uses the current-dish path, so the new specs are checked against the current menu
        // without being rebound to it.
        _specificAttemptOrderDishFlow.value = calculateSpecificAttemptOrderDishByCurrentDish(newCartOrderDish)
    }

    private fun obtainGroupItemIdentifier(groupItem: Item, grouping: Group): GroupItemIdentifier {
        return GroupItemIdentifier(grouping.id, groupItem.id)
    }

    /**
     * 根据商品的当前信息计算
     */
    private fun calculateSpecificAttemptOrderDishByCurrentDish(cartOrderProduct: CartOrderProduct): SpecificAttemptOrderDish {
        // The status is computed against the menu value read at the time of this call.
        val cartOrderProductWithNewestStatus = cartOrderProduct.copy(
            status = calculateCartOrderDishLatestStatus(cartOrderProduct)
        )

        return SpecificAttemptOrderDish(
            cartOrderProductWithNewestStatus,
            GroupItemStatusCalculator(
                i18NConfig = i18NConfig,
                cartOrderDishesInCart = cartOrderDishesInCart,
                isAddDishMode = isAddDishMode,
                originalCartOrderDishUid = originalCartOrderDishUid,
                modifiedCartOrderProduct = cartOrderProductWithNewestStatus
            ).calculate()
        )
    }

    /**
     * By default a fresh map is built from the flow's value on each call. The latest-menu path
     * passes its own map, so rebinding and status use the same snapshot.
     */
    private fun calculateCartOrderDishLatestStatus(
        cartOrderProduct: CartOrderProduct,
        productMap: Map<String, Map<String, Product>> = obtainDishMap()
    ): CartOrderProductStatus {
        val originalCartOrderDishes = if (isAddDishMode) {
            // 为加菜模式下，传入现有购物车中所有商品
            cartOrderDishesInCart
        } else {
            // 非加菜模式传入购物车排除掉自身原始数据后的商品，防止出现检测异常
            cartOrderDishesInCart.filter { it.uid() != originalCartOrderDishUid }
        }

        return CartOrderDishStatusCalculator(
            i18NConfig = i18NConfig,
            spannedColorInt = spannedColorInt,
            projectType = projectType,
            cartOrderDishesInCart = originalCartOrderDishes,
            cartOrderProduct = cartOrderProduct,
            isAddDishMode = isAddDishMode,
            dishesMap = productMap
        ).calculateCartOrderDishStatus()
    }

    /**
     * 根据商品最新信息计算
     */
    private fun calculateSpecificAttemptOrderDishByLatestDish(cartOrderProduct: CartOrderProduct): SpecificAttemptOrderDish {
        // One snapshot is taken for the whole computation, so a menu change in the middle cannot
        // mix two versions.
        val productMap = obtainDishMap()

        // Looks up the product by restaurant snowflake id, then by product id. If either is
        // missing, the product already held is kept.
        val updatedProduct = productMap[cartOrderProduct.restaurantInfo.restaurantSnowflakeId]?.get(cartOrderProduct.productID) ?: (cartOrderProduct.orderProduct.product)

        val updatedBaseOrderDish = cartOrderProduct.orderProduct.run {
            // Normal is tested before specs. Anything that is neither returns early with an empty
            // group list and an unchanged cart product, whose status is not recalculated.
            if (updatedProduct.isNormal()) {
                obtainNormalDishByLatestDish(this, updatedProduct)
            } else if (updatedProduct.hasSpecs()) {
                obtainSpecificOrderDishByLatestMenu(this, updatedProduct)
            } else {
                // 不可销售或不可售卖状态商品，按照不可销售执行（不进行任何操作）
                return SpecificAttemptOrderDish(cartOrderProduct, emptyList())
            }
        }.run {
            // 如果规格能够成功的计算，才变更为新的
            cartOrderProduct.copy(
                orderProduct = this
            )
        }

        val updatedCartOrderDishWithStatus = updatedBaseOrderDish.copy(
            status = calculateCartOrderDishLatestStatus(updatedBaseOrderDish, productMap)
        )

        return SpecificAttemptOrderDish(
            updatedCartOrderDishWithStatus,
            GroupItemStatusCalculator(
                i18NConfig = i18NConfig,
                cartOrderDishesInCart = cartOrderDishesInCart,
                isAddDishMode = isAddDishMode,
                originalCartOrderDishUid = originalCartOrderDishUid,
                modifiedCartOrderProduct = updatedCartOrderDishWithStatus
            ).calculate()
        )
    }

    /**
     * 根据最新的 Product 获得新的 OrderDish，前提是旧的 OrderDish 是Product 格式
     */
    private fun obtainNormalDishByLatestDish(originBaseOrderDish: OrderProduct, newProduct: Product): NormalOrderProduct {
        // Only menu info, restaurant info and count carry over, so any spec selections of the old
        // product are not kept.
        val menuInfo = originBaseOrderDish.menuInfo
        val restaurantInfo = originBaseOrderDish.restaurantInfo
        val count = originBaseOrderDish.count
        return NormalOrderProduct(newProduct, restaurantInfo, menuInfo, count)
    }

    /**
     * 根据最新的 Menu 获得新的 SpecificOrderDish，前提是旧的 BaseOrderDish 是 SpecificOrderDish 格式
     */
    private fun obtainSpecificOrderDishByLatestMenu(originOrderProduct: OrderProduct, newProduct: Product): SpecificOrderProduct {
        // A product that held no spec selections is rebuilt as a spec product without passing any
        // selections.
        if (originOrderProduct !is SpecificOrderProduct) {
            val menuInfo = originOrderProduct.menuInfo
            val restaurantInfo = originOrderProduct.restaurantInfo
            val count = originOrderProduct.count
            return SpecificOrderProduct(newProduct, restaurantInfo, menuInfo, count = count)
        }

        val selectedSpecs = originOrderProduct.selectedSpecs
        val groupInfo = newProduct.groupInfo
        val groups = groupInfo.groups
        val groupMap = groups.associateBy { it.id }
        val itemsMap = groups.toGroupItemIdentifierMap()

        // Drops selections whose item or group no longer exists in the new product, and rebinds
        // the rest to the new item and group objects with their counts kept. For example, if A and
        // B were selected and the new menu lacks B, only A remains.
        val newOrderGroupItemList = selectedSpecs.mapNotNull {
            val item = itemsMap[it.toGroupItemIdentifier()]?: return@mapNotNull null
            val group = groupMap[it.parentGroup.id]?: return@mapNotNull null
            it.copy(item, group, it.count)
        }

        return originOrderProduct.copy(
            product = newProduct,
            selectedSpecsInput = newOrderGroupItemList
        )
    }

    /**
     * Turns each restaurant's sections into one map from product id to product. A product id that
     * appears in several sections keeps its last occurrence, and an empty menu value gives an
     * empty map.
     */
    private fun obtainDishMap(): Map<String, Map<String, Product>> {
        return dishesMapFlowByRestaurant.value.mapValues { entry ->
            entry.value.flatMap { section ->
                section.products
            }.associateBy { it.id }
        }
    }
}
