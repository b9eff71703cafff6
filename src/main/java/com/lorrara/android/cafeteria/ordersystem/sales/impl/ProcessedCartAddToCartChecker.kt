package com.lorrara.android.cafeteria.ordersystem.sales.impl

import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.ordersystem.sales.cart.Cart
import com.lorrara.android.cafeteria.ordersystem.sales.cart.cartOrderDishes
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.OrderDishInvalidReason
import com.lorrara.android.cafeteria.ordersystem.sales.impl.statuscalculation.CartOrderDishStatusCalculator
import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * 放入购物车前的检查：按当前菜单与购物车中的商品计算 [CartOrderProduct] 放入后的状态
 */
internal class ProcessedCartAddToCartChecker(
    private val i18NConfig: I18NConfig,
    private val spannedColorInt: Int,
    private val projectType: ProjectType,
    private val cart: Cart,
    private val dishMenuProvider: SalesDishMenuProvider,
) {

    /**
     * @param isAdd true when [cartOrderProduct]'s count comes on top of the same dishes already in
     * the cart; false when it replaces the cart item with its uid.
     * @return why it can't go in (it is no longer sold, or a limit or its specs block it), or null.
     * A dish that needs confirming or has just reached its upper limit can still go in.
     */
    suspend fun checkAddToCartResultBaseOnProcessed(
        cartOrderProduct: CartOrderProduct,
        isAdd: Boolean
    ): OrderDishInvalidReason? {
        val status = CartOrderDishStatusCalculator(
            i18NConfig = i18NConfig,
            spannedColorInt = spannedColorInt,
            projectType = projectType,
            cartOrderDishesInCart = cart.getCartInfo().cartOrderDishes(),
            cartOrderProduct = cartOrderProduct,
            isAddDishMode = isAdd,
            dishesMap = dishMenuProvider.obtainDishMap()
        ).calculateCartOrderDishStatus()
        return when (status) {
            is CartOrderProductStatus.Unavailable -> status.invalidReason
            is CartOrderProductStatus.Invalid -> status.invalidReason
            is CartOrderProductStatus.NeedConfirm,
            is CartOrderProductStatus.ReachUpperLimit,
            is CartOrderProductStatus.Normal -> null
        }
    }
}
