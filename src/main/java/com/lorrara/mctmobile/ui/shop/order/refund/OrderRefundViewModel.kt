/*
 * Builds a selectable refund list from the order detail in saved state and submits the chosen
 * entries through RefundByProduct. Each unit becomes its own entry, with unrefunded entries first
 * and already refunded ones after them. The list lives in a Compose MutableState that is replaced
 * with a new list on every change.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrara.android.cafeteria.network.collectStatus
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.api.OrderHistoryDetail
import com.lorrara.mctmobile.datastore.data.api.Product
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem
import com.lorrara.mctmobile.datastore.interactor.RefundByProduct
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class OrderRefundViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val refundByProduct: RefundByProduct,
    private val stringResourcesHelper: StringResourcesHelper
) : MCTViewModel() {

    /**
     * Throws IllegalStateException if no orderDetail was passed.
     */
    val orderDetail = checkNotNull(stateHandle.get<OrderHistoryDetail>("orderDetail"))

    val productList: MutableState<List<ProductRefundItem>> =
        mutableStateOf(generateProductList(orderDetail))

    fun switchAllSelected(selected: Boolean) {
        // Rebuilds the whole list, so earlier per-item choices are lost. Refunded entries stay
        // unselected.
        productList.value = generateProductList(orderDetail, selected)
    }

    fun switchItemSelect(index: Int, item: ProductRefundItem, selected: Boolean) {
        // The copy is made from the item argument, not from productList at index, so the caller
        // must pass the item at that index. An index out of range throws
        // IndexOutOfBoundsException.
        val refundItem =
            item.copy(selected = selected)
        // Assigning a new, unequal list is what lets the state notice the change.
        productList.value = productList.value.toMutableList().apply {
            set(index, refundItem)
        }
    }

    fun refundByProduct() {
        viewModelScope.launch {
            refundByProduct(
                RefundByProduct.Params(
                    identifier = orderDetail.merchantPosOrder.identifier,
                    refundProductItems = productList.value.filter { it.selected },
                )
            ).collectStatus(
                counter = observableLoadingCounter,
                uiMessageManager = uiMessageManager,
                loadingMessage = stringResourcesHelper.getString(R.string.refund_loading),
                successMessage = stringResourcesHelper.getString(R.string.refund_success),
            )
        }
    }

    private fun generateProductList(
        orderDetail: OrderHistoryDetail,
        selected: Boolean = false
    ): List<ProductRefundItem> {
        // Example: a non-weighted product with count 3 and refundCount 1 gives two unrefunded
        // entries, then one refunded entry.
        val refundList = mutableListOf<ProductRefundItem>()
        refundList.addAll(generateUnRefundProductItems(orderDetail, selected))
        refundList.addAll(generateRefundProductItems(orderDetail))
        return refundList
    }

    /**
     * 每份商品展开为单独一项
     */
    private fun generateRefundProductItems(orderDetail: OrderHistoryDetail): MutableList<ProductRefundItem> {
        val refundPositionList = mutableListOf<ProductRefundItem>()
        orderDetail.merchantPosProducts.forEach { product ->
            if (product.isWeightedDish()) {
                // A weighted dish gives at most one entry, and it counts as refunded for any
                // positive refundCount.
                if (product.refundCount > 0) {
                    refundPositionList.add(toProductItem(product, true, false))
                }
            } else {
                for (i in 0 until product.refundCount) {
                    refundPositionList.add(toProductItem(product, true, false))
                }
            }
        }
        return refundPositionList
    }

    /**
     * 每份商品展开为单独一项
     */
    private fun generateUnRefundProductItems(
        orderDetail: OrderHistoryDetail,
        selected: Boolean
    ): MutableList<ProductRefundItem> {
        val unRefundPositionList = mutableListOf<ProductRefundItem>()
        orderDetail.merchantPosProducts.forEach { product ->
            if (product.isWeightedDish()) {
                if (product.refundCount <= 0) {
                    unRefundPositionList.add(
                        toProductItem(product, false, selected)
                    )
                }
            } else {
                // If refundCount exceeds count, the range is empty and no entry is added.
                for (i in 0 until (product.count - product.refundCount)) {
                    unRefundPositionList.add(toProductItem(product, false, selected))
                }
            }
        }
        return unRefundPositionList
    }

    private fun toProductItem(
        product: Product,
        refunded: Boolean = false,
        selected: Boolean
    ) = ProductRefundItem(
        product = product,
        refunded = refunded,
        selected = selected
    )

}
