/*
 * Finds the first blocking group-related reason for a cart dish. It reads the selected specs,
 * using an empty list when the order product is not a SpecificOrderProduct. It then asks
 * newProduct for the group items to check and runs GroupInfoInvalidCalculator on each one. Limit
 * results are returned at once, while stock results count only for group items with a positive
 * count; if nothing blocks, it returns null.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.blocking

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.uid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupItemLimitInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupItemStockInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupJoinItemStockInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupLimitInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.GroupInfoInvalidCalculator
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.obtainOrderGroupItemForCheck
import com.lorrara.android.cafeteria.ordersystem.sales.impl.groupinfoinvalidcalculation.rangecheck.DishStatusRangeCheckResultMapper

/**
 * 阻断性失效
 * 分组相关的校验
 */
internal class GroupRelatedBlockingInvalidReasonCalculator(
    i18NConfig: I18NConfig,
    cartOrderDishesInCart: List<CartOrderProduct>,
    cartOrderProduct: CartOrderProduct,
    private val newProduct: Product,
    isAddDishMode: Boolean,
) {

    private val specs = (cartOrderProduct.orderProduct as? SpecificOrderProduct)
        ?.selectedSpecs

    /**
     * Built once per instance from this dish's uid and the dish itself, then reused for every
     * group item checked.
     */
    private val groupInfoInvalidCalculator = GroupInfoInvalidCalculator(
        i18NConfig = i18NConfig,
        cartOrderDishesInCart = cartOrderDishesInCart,
        isAddDishMode = isAddDishMode,
        originalCartOrderDishUid = cartOrderProduct.uid(),
        modifiedCartOrderProduct = cartOrderProduct,
        rangeCheckResultMapper = DishStatusRangeCheckResultMapper()
    )

    // ****************************************************************************
    // region main method

    /**
     * 返回第一个阻断性的分组失效原因；
     * 库存类失效仅在对应分组项数量大于 0 时生效
     */
    fun calculateGroupInfoInvalidReason(): GroupInfoInvalid? {
        val effectiveSpecs = specs ?: listOf()
        val orderGroupItemList = newProduct.obtainOrderGroupItemForCheck(
            effectiveSpecs
        )
        // Every group item is evaluated before any result is inspected. associateWith keeps list
        // order, so "first" follows the order from obtainOrderGroupItemForCheck, and equal items
        // collapse into one key whose last result wins.
        val groupInfoInvalidMap = orderGroupItemList.associateWith {
            groupInfoInvalidCalculator.calculate(it)
        }
        groupInfoInvalidMap.forEach {
            val value = it.value
            if (value != null) {
                when (value) {
                    is GroupItemLimitInvalid,
                    is GroupLimitInvalid -> {
                        return value
                    }
                    is GroupItemStockInvalid,
                    is GroupJoinItemStockInvalid -> {
                        // A stock result on a group item with count 0 is skipped, and the loop
                        // moves on to the next item.
                        if (it.key.count > 0) {
                            return value
                        }
                    }
                }
            }
        }
        // Also reached when no result matches either branch above, or when there are no group
        // items to check.
        return null
    }

    // endregion main method
    // ****************************************************************************

}
