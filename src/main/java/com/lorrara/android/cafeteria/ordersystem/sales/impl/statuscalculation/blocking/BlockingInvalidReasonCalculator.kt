/*
 * Combines two blocking checks for a cart line into one answer, with dish-related rules checked
 * first and grouping rules second. Both sub-calculators are built once at construction from the
 * same cart, line and new product, so an instance reflects the state it was created with. A
 * grouping result is wrapped in a DishGroupingInfoInvalid that carries the localized context,
 * project type and order product. This way callers receive a single OrderDishInvalidReasonBlocking
 * type.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.blocking

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.DishGroupingInfoInvalid
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.OrderDishInvalidReasonBlocking
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.groupinfochanged.GroupInfoInvalid
import com.lorrara.android.cafeteria.projecttype.ProjectType

internal class BlockingInvalidReasonCalculator(
    private val i18NConfig: I18NConfig,
    private val projectType: ProjectType,
    cartOrderDishesInCart: List<CartOrderProduct>,
    cartOrderProduct: CartOrderProduct,
    isAddDishMode: Boolean,
    newDish: Product
) {
    private val orderProduct: OrderProduct = cartOrderProduct.orderProduct

    /**
     * Read from i18NConfig on each access rather than stored in a field.
     */
    private val i18NContext
        get() = i18NConfig.context

    private val dishRelatedBlockingInvalidReasonCalculator =
        DishRelatedBlockingInvalidReasonCalculator(
            i18NConfig,
            projectType = projectType,
            cartOrderDishesInCart,
            cartOrderProduct,
            isAddDishMode = isAddDishMode,
            newDish
        )

    private val groupRelatedBlockingInvalidReasonCalculator =
        GroupRelatedBlockingInvalidReasonCalculator(
            i18NConfig = i18NConfig,
            cartOrderDishesInCart = cartOrderDishesInCart,
            cartOrderProduct = cartOrderProduct,
            newProduct = newDish,
            isAddDishMode = isAddDishMode
        )

    /**
     * The elvis operator runs the group check only when the dish check finds nothing, so a dish
     * reason always wins. A null result means neither check blocks the line.
     */
    fun calculateBlockingReason(): OrderDishInvalidReasonBlocking? {
        return dishRelatedBlockingInvalidReasonCalculator.calculateDishInvalidReason()
            ?: groupRelatedBlockingInvalidReasonCalculator.calculateGroupInfoInvalidReason()
                ?.let { reason: GroupInfoInvalid ->
                    DishGroupingInfoInvalid(
                        context = i18NContext,
                        projectType = projectType,
                        orderProduct = orderProduct,
                        reason = reason
                    )
                }
    }
}
