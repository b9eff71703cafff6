/*
 * Presenter contract for the dish ordering screen. The UI observes these StateFlows for the dish,
 * price, spec groups and button states, and forwards taps to the methods. Each method returns an
 * AttemptOperateActionResult telling the UI what happened.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.attempt

import com.lorrara.android.cafeteria.menu.data.extension.product.PriceStatus
import com.lorrara.android.cafeteria.menu.data.group.Group
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.attemptresult.AttemptOperateActionResult
import kotlinx.coroutines.flow.StateFlow

/**
 * 点菜（选规格、改数量）界面的 Presenter：界面展示这些状态，用户操作调用下面的方法，
 * [clickConfirm] 成功时写入购物车。不再使用时调用 [destroy]
 */
interface OrderDishAttemptPresenter {
    /**
     * Holds the dish being edited together with the status of each of its spec groups.
     */
    val specificAttemptOrderDishFlow: StateFlow<SpecificAttemptOrderDish>
    val isProductUnavailableFlow: StateFlow<Boolean>
    val dishNameFlow: StateFlow<String>
    val dishPriceFlow: StateFlow<PriceStatus>
    val dishRemainTotalTextFlow: StateFlow<CharSequence>
    val dishSelectedSpecsTextFlow: StateFlow<CharSequence>
    val specContentsFlow: StateFlow<List<GroupWithStatus>>
    val isConfirmBtnActivateFlow: StateFlow<Boolean>
    val cartOrderDishCountFlow: StateFlow<String>
    val isAddBtnActivatedFlow: StateFlow<Boolean>
    val isMinusBtnEnabledFlow: StateFlow<Boolean>

    /** 点击规格选项：加料组增加数量，其它组选中或取消 */
    fun clickGroupInfo(group: Group, groupItemWithStatus: OrderGroupItemWithStatus): AttemptOperateActionResult

    /**
     * Changes the count of a single spec item, not of the dish.
     */
    fun increaseGroupItemCount(groupItemWithStatus: OrderGroupItemWithStatus): AttemptOperateActionResult

    fun decreaseGroupItemCount(groupItemWithStatus: OrderGroupItemWithStatus): AttemptOperateActionResult

    /**
     * Suspends because confirming writes to the cart. On success it returns SuccessConfirm.
     */
    suspend fun clickConfirm(): AttemptOperateActionResult

    /**
     * Changes the dish count, not a spec item's count.
     */
    fun clickDishAdd(): AttemptOperateActionResult

    fun clickDishRemove(): AttemptOperateActionResult

    fun destroy()
}
