/*
 * Presents the dish-customization screen for one cart product. Every UI value is derived from the
 * operator's specificAttemptOrderDishFlow and turned into a StateFlow with stateIn on
 * ioCoroutineScope. Click handlers first check whether the product is Unavailable, then hand count
 * changes to the operator and return an AttemptOperateActionResult. On confirm, the edited product
 * is written to the cart section identified by cartSectionTag. If swapOperation is given, it does
 * the write; otherwise the product is added (merged by uid, or split into single units in flat
 * mode) or modified (the original entry is removed, then the product is re-added). destroy tears
 * down the presenter and then the operator.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt.impl

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.extension.product.PriceStatus
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.ordersystem.orderdish.extension.obtainSelectedSpecsText
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupItemStatus
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupWithStatus
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.GroupingSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderDishAttemptPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderGroupItemWithStatus
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.SpecificAttemptOrderDish
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.toSelectType
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.attemptresult.AttemptOperateActionResult
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.operator.OrderDishAttemptOperator
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CustomUidIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.obtainRemainTotalText
import com.lorrara.android.lifecyclepresenter.LifecyclePresenter

import java.util.UUID

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * [OrderDishAttemptPresenter] 实现类
 */
internal class OrderDishAttemptPresenterImpl(
    private val i18NConfig: I18NConfig,
    private val sales: Cart,
    internal val orderDishAttemptOperator: OrderDishAttemptOperator,
    private val cartSectionTag: String,
    private val isFlatMode: Boolean = false,
    private val swapOperation: (suspend (CartOrderProduct)->Result<CartInfo>)? = null,
) : LifecyclePresenter(), OrderDishAttemptPresenter {

    /**
     * This is a getter, so the context is read from i18NConfig again on every access rather than
     * stored once.
     */
    private val i18NContext get() = i18NConfig.context

    /**
     * Exposes the operator's own StateFlow without wrapping it, so the two are the same instance.
     */
    override val specificAttemptOrderDishFlow: StateFlow<SpecificAttemptOrderDish>
            by lazy { orderDishAttemptOperator.specificAttemptOrderDishFlow }

    override val isProductUnavailableFlow: StateFlow<Boolean>
            by lazy {
                // Each derived flow is created on its first access, and from then on it collects
                // eagerly in ioCoroutineScope. Until the mapped value arrives, readers see the
                // stateIn default, which is false here.
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.cartOrderProduct.status is CartOrderProductStatus.Unavailable }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, false)
            }

    override val dishNameFlow: StateFlow<String>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.cartOrderProduct.name }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, "")
            }

    override val dishPriceFlow: StateFlow<PriceStatus>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.cartOrderProduct.unitPriceStatus }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, PriceStatus())
            }

    override val dishRemainTotalTextFlow: StateFlow<CharSequence>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.cartOrderProduct.status.obtainRemainTotalText() }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, "")
            }
    override val dishSelectedSpecsTextFlow: StateFlow<CharSequence>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.cartOrderProduct.orderProduct.obtainSelectedSpecsText() }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, "")
            }

    override val specContentsFlow: StateFlow<List<GroupWithStatus>>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.groupWithStatuses }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, emptyList())
            }

    override val isConfirmBtnActivateFlow: StateFlow<Boolean>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.cartOrderProduct.status !is CartOrderProductStatus.Unavailable }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, false)
            }

    override val cartOrderDishCountFlow: StateFlow<String>
            by lazy {
                // isAddDishMode is read once, when this lazy value is first built, so the confirm
                // label stays fixed for the presenter's lifetime.
                val confirmStringId = if (orderDishAttemptOperator.isAddDishMode) {
                    R.string.sales_add_dish_confirm
                } else {
                    R.string.sales_modify_dish_confirm
                }
                // The current count is passed as the format argument, so a count of 3 yields the
                // chosen string formatted with 3.
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { i18NContext.getString(confirmStringId, it.cartOrderProduct.count) }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, "")
            }

    /**
     * Only ReachUpperLimit disables the add button; Invalid, NeedConfirm and Normal leave it
     * active.
     */
    override val isAddBtnActivatedFlow: StateFlow<Boolean>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map { it.cartOrderProduct.status !is CartOrderProductStatus.ReachUpperLimit }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, false)
            }

    override val isMinusBtnEnabledFlow: StateFlow<Boolean>
            by lazy {
                orderDishAttemptOperator.specificAttemptOrderDishFlow
                    .map {
                        // The lower bound depends on mode: in add mode, count 1 disables minus; in
                        // modify mode, count 1 keeps it enabled so the count can reach 0.
                        it.cartOrderProduct.count > if (orderDishAttemptOperator.isAddDishMode) 1 else 0
                    }
                    .stateIn(ioCoroutineScope, SharingStarted.Eagerly, false)
            }

    /**
     * The default argument is evaluated on each call, so it checks the status at that moment.
     */
    private fun isProductUnavailable(
        productStatus: CartOrderProductStatus = specificAttemptOrderDishFlow.value.cartOrderProduct.status
    ) = productStatus is CartOrderProductStatus.Unavailable

    /**
     * Returns Ignore without running block when the product is Unavailable; otherwise it returns
     * whatever block returns.
     */
    private fun withCheckProductUnavailable(block: () -> AttemptOperateActionResult) =
        if (isProductUnavailable()) {
            AttemptOperateActionResult.Ignore
        } else {
            block()
        }

    override fun clickGroupInfo(
        group: Group,
        groupItemWithStatus: OrderGroupItemWithStatus,
    ) = withCheckProductUnavailable {
        // Clicking an ingredient group item always adds one more; any other group type toggles the
        // item on or off.
        if (group.toSelectType() == GroupingSelectType.INGREDIENT) {
            increaseGroupItemCount(groupItemWithStatus)
        } else {
            toggleGroupItemSelect(groupItemWithStatus)
        }
    }

    /**
     * Toggling depends on the item's current count: above 0 it is decreased, at 0 it is increased.
     */
    private fun toggleGroupItemSelect(
        groupItemWithStatus: OrderGroupItemWithStatus,
    ) = if (groupItemWithStatus.orderGroupItem.count > 0) {
        decreaseGroupItemCount(groupItemWithStatus)
    } else {
        increaseGroupItemCount(groupItemWithStatus)
    }


    override fun increaseGroupItemCount(groupItemWithStatus: OrderGroupItemWithStatus) =
        withCheckProductUnavailable {
            // A non-null status failure is returned at once, and the operator is not called.
            checkForGroupItemStatus(groupItemWithStatus)?.let { return@withCheckProductUnavailable it }
            orderDishAttemptOperator.increaseOrderGroupItemCount(groupItemWithStatus.orderGroupItem)
            AttemptOperateActionResult.SuccessModified
        }

    private fun checkForGroupItemStatus(groupItemWithStatus: OrderGroupItemWithStatus): AttemptOperateActionResult? {
        val status = groupItemWithStatus.status
        val type = groupItemWithStatus.orderGroupItem.parentGroup.toSelectType()
        // Error fails for any group type, but SoldOut fails only for INGREDIENT groups; a sold-out
        // item in any other group falls through with null and is increased.
        return if (status is GroupItemStatus.Invalid.Error) {
            AttemptOperateActionResult.Fail(status.groupInfoInvalid.message)
        } else if (status is GroupItemStatus.Invalid.SoldOut && type == GroupingSelectType.INGREDIENT) {
            AttemptOperateActionResult.Fail(status.groupInfoInvalid.message)
        } else null
    }

    /**
     * No group item status check is done here, so an item marked Error or SoldOut can still be
     * decreased or deselected.
     */
    override fun decreaseGroupItemCount(groupItemWithStatus: OrderGroupItemWithStatus) =
        withCheckProductUnavailable {
            orderDishAttemptOperator.decreaseOrderGroupItemCount(groupItemWithStatus.orderGroupItem)
            AttemptOperateActionResult.SuccessModified
        }

    /**
     * Wraps the imported context extension so the flow mapping can call it directly on a status
     * using remainTotal.
     */
    private fun CartOrderProductStatus.obtainRemainTotalText() =
        i18NContext.obtainRemainTotalText(remainTotal)

    /**
     * Every branch calls operator.check() after building its result. The value check() returns is
     * not used here.
     */
    override suspend fun clickConfirm(): AttemptOperateActionResult {
        val cartOrderDish = orderDishAttemptOperator.specificAttemptOrderDishFlow.value.cartOrderProduct
        val status = cartOrderDish.status
        return when (status) {
            is CartOrderProductStatus.Invalid -> {
                AttemptOperateActionResult
                    .Fail(status.invalidReason.message)
                    .also { orderDishAttemptOperator.check() }
            }
            is CartOrderProductStatus.NeedConfirm -> {
                // joinToString uses its default ", " separator, so two reasons "A" and "B" become
                // "A, B".
                AttemptOperateActionResult
                    .Fail(status.invalidReasons.joinToString { it.message })
                    .also { orderDishAttemptOperator.check() }
            }
            is CartOrderProductStatus.Unavailable -> {
                AttemptOperateActionResult.Ignore
                    .also { orderDishAttemptOperator.check() }
            }
            is CartOrderProductStatus.Normal, is CartOrderProductStatus.ReachUpperLimit -> {
                val isAddDishMode: Boolean = orderDishAttemptOperator.isAddDishMode
                val originalCartOrderDishUid = orderDishAttemptOperator.originalCartOrderDishUid
                // A non-null Throwable means the cart write failed. Its message, or an empty
                // string if it has none, becomes the Fail text.
                executeCheckSuccessAction(originalCartOrderDishUid, cartOrderDish, isAddDishMode)
                    ?.let { error ->
                        return AttemptOperateActionResult
                            .Fail(error.message.orEmpty())
                            .also { orderDishAttemptOperator.check() }
                    }
                // The result carries the original uid, the edited product and the mode, so the
                // caller can tell an add from a replacement.
                AttemptOperateActionResult
                    .SuccessConfirm(originalCartOrderDishUid, cartOrderDish, isAddDishMode)
                    .also { orderDishAttemptOperator.check() }
            }
        }
    }

    /**
     * The add and modify paths always return null. Any exception thrown by the Cart calls is not
     * caught, so it reaches the caller of clickConfirm.
     */
    private suspend fun executeCheckSuccessAction(
        originCartOrderDishUid: String,
        cartOrderDish: CartOrderProduct,
        isAddMode: Boolean,
    ): Throwable? {
        // When a swap operation is supplied it replaces both the add and the modify path. A
        // failed Result is returned, so confirm reports it as a failure.
        swapOperation?.let {
            return it(cartOrderDish).exceptionOrNull()
        }
        if (isAddMode) {
            addDishChecked(cartOrderDish)
        } else {
            modifyCartOrderDishChecked(originCartOrderDishUid, cartOrderDish)
        }
        return null
    }

    private suspend fun addDishChecked(checkedCartOrderProduct: CartOrderProduct) {
        // A failed or empty lookup falls back to the edited product. If an entry with the same uid
        // exists, the counts are summed: for example, 2 in the cart plus 3 edited gives
        // updateCountBy(newCount = 5).
        val cartOrderProductToPut = sales
            .findOrderDishOrNull(cartSectionTag, checkedCartOrderProduct.uid())
            .getOrNull()
            ?.let { it.updateCountBy(newCount = it.count + checkedCartOrderProduct.count) }
            ?: checkedCartOrderProduct

        // A total of 0 or less writes nothing. On the modify path the original entry has already
        // been removed at this point, so the dish leaves the cart.
        if(cartOrderProductToPut.count <= 0){
            return
        }

        // Flat mode puts count separate single-unit entries; otherwise one entry carrying the full
        // count is put.
        isFlatMode.let {
            if (it) {
                addDishCheckedFlat(cartOrderProductToPut)
            } else {
                sales.putOrderDish(cartSectionTag, cartOrderProductToPut)
            }
        }
    }

    /**
     * 将 [cartOrderDishToPut] 根据 count 拆成多个 count = 1 式产品加入到购物车中
     */
    private suspend fun addDishCheckedFlat(cartOrderDishToPut: CartOrderProduct) {
        // count is positive here, because addDishChecked returns early when it is 0 or less.
        val count = cartOrderDishToPut.count

        // Builds one entry per unit: a count of 3 yields three entries.
        val orderDishList = List<CartOrderProduct>(count) {
            // A fresh random UUID is captured for each entry, so every copy gets its own
            // CustomUidIdentifier.
            val uuid = UUID.randomUUID().toString()
            CustomUidIdentifier { uuid }.run {
                // copy keeps all other fields and sets the nested orderProduct count to 1.
                cartOrderDishToPut.copy(
                    orderProduct = cartOrderDishToPut.orderProduct.updateCountBy(1),
                    identifier = this
                )
            }
        }
        sales.putOrderDishAll(cartSectionTag, orderDishList)
    }

    private suspend fun modifyCartOrderDishChecked(
        originCartOrderDishUid: String,
        checkedCartOrderProduct: CartOrderProduct,
    ) {
        // The original entry must be removed before re-adding. Otherwise addDishChecked would find
        // it by uid and add the counts together: editing 2 to 3 would store 5.
        sales.removeAll(cartSectionTag) { it.uid() == originCartOrderDishUid }
        addDishChecked(checkedCartOrderProduct)
    }

    /**
     * Unavailable is ignored at once, before any check runs.
     */
    override fun clickDishAdd(): AttemptOperateActionResult {
        val productStatus = orderDishAttemptOperator.specificAttemptOrderDishFlow.value.cartOrderProduct.status
        if (productStatus is CartOrderProductStatus.Unavailable) {
            return AttemptOperateActionResult.Ignore
        }

        // An Invalid status is re-evaluated through operator.check(), so the decision uses a fresh
        // status rather than a stale one.
        val currentStatus = if (productStatus is CartOrderProductStatus.Invalid) {
            orderDishAttemptOperator.check().status
        } else {
            productStatus
        }
        return performDishAddActionBaseOnCartOrderDishStatus(currentStatus)
    }

    private fun performDishAddActionBaseOnCartOrderDishStatus(
        cartOrderDishStatus: CartOrderProductStatus,
    ): AttemptOperateActionResult {
        // NeedConfirm and Normal let the count increase; Invalid, ReachUpperLimit and Unavailable
        // fail with their reason's message.
        val errorMessage = when (cartOrderDishStatus) {
            is CartOrderProductStatus.Invalid,
            is CartOrderProductStatus.ReachUpperLimit,
            is CartOrderProductStatus.Unavailable -> cartOrderDishStatus.obtainErrorMessage()
            is CartOrderProductStatus.NeedConfirm,
            is CartOrderProductStatus.Normal -> null
        }
        // The operator is asked to increase the count only when no error message was found.
        return if (errorMessage == null) {
            orderDishAttemptOperator.increaseOrderDishCount()
            AttemptOperateActionResult.SuccessModified
        } else {
            AttemptOperateActionResult.Fail(errorMessage)
        }
    }

    /**
     * A NeedConfirm or Normal status gives null; every other status gives its invalidReason
     * message.
     */
    private fun CartOrderProductStatus.obtainErrorMessage() = when (this) {
        is CartOrderProductStatus.Invalid -> invalidReason.message
        is CartOrderProductStatus.NeedConfirm,
        is CartOrderProductStatus.Normal -> null
        is CartOrderProductStatus.ReachUpperLimit -> invalidReason.message
        is CartOrderProductStatus.Unavailable -> invalidReason.message
    }

    /**
     * No lower bound is checked here. The lower bound shows only in isMinusBtnEnabledFlow, and any
     * further rule is left to the operator.
     */
    override fun clickDishRemove() = withCheckProductUnavailable {
        orderDishAttemptOperator.decreaseOrderDishCount()
        AttemptOperateActionResult.SuccessModified
    }

    /**
     * The operator is received through the constructor but is destroyed here, after the
     * presenter's own teardown.
     */
    override fun destroy() {
        super.destroy()
        orderDishAttemptOperator.destroy()
    }
}
