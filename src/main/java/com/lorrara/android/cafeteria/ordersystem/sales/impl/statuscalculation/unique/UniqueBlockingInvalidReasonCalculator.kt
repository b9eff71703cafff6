/*
 * Decides whether a cart order product can no longer be sold under the current menu and returns
 * one reason, or null. The checks run in a fixed order and stop at the first hit. For example, a
 * sold-out dish whose spec group was also removed reports only sold out.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.unique

import android.content.Context
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.extension.product.isSoldOut
import com.lorrara.android.cafeteria.menu.data.extension.product.isWeighted
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.WeightOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.DishGroupingRemoved
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.DishOrderGroupItemRemoved
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.DishRemoved
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.DishSoldOut
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.DishUnknown
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.OrderDishInvalidReasonUnique

/**
 * 菜品在新菜单中是否已不可售：依次检查下架（[newProduct] 为 null）、售罄、计量方式改变、
 * 已选规格的分组被移除、已选规格选项被移除，返回第一个原因
 */
internal class UniqueBlockingInvalidReasonCalculator(
    private val i18NConfig: I18NConfig,
    private val spannedColorInt: Int,
    private val orderProduct: OrderProduct,
    private val newProduct: Product?
) {
    private val context: Context
        get() = i18NConfig.context

    fun calculateUniqueNonBlockingReasons(): OrderDishInvalidReasonUnique? {
        // A null product from the menu means the dish is no longer listed.
        val newProduct = newProduct ?: return DishRemoved(context, orderProduct, spannedColorInt)
        if (newProduct.isSoldOut()) {
            return DishSoldOut(context, orderProduct, spannedColorInt)
        }
        // Example: a weighed cart item whose menu product is no longer weighted, or the reverse,
        // gives DishUnknown.
        if ((orderProduct is WeightOrderProduct) != newProduct.isWeighted()) {
            return DishUnknown(context, orderProduct, spannedColorInt)
        }
        // Products without specs have nothing more to check and reach the null result.
        val selectedSpecs = (orderProduct as? SpecificOrderProduct)?.selectedSpecs.orEmpty()
        val newGroups = newProduct.groupInfo.groups.associateBy { it.id }
        // Every spec's group is checked before any item, so a removed group wins over a removed
        // item in another group.
        selectedSpecs.firstOrNull { it.parentGroup.id !in newGroups }?.let {
            return DishGroupingRemoved(context, orderProduct, it.parentGroup, spannedColorInt)
        }
        // getValue cannot miss here, because the previous step has already returned for any spec
        // whose group is absent.
        selectedSpecs.firstOrNull { spec ->
            newGroups.getValue(spec.parentGroup.id).items.none { it.id == spec.item.id }
        }?.let {
            return DishOrderGroupItemRemoved(context, orderProduct, it, spannedColorInt)
        }
        return null
    }
}
