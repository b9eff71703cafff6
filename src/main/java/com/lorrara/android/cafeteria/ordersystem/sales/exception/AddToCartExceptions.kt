package com.lorrara.android.cafeteria.ordersystem.sales.exception

import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.sales.attempt.OrderDishAttemptPresenter
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.OrderDishInvalidReason

/**
 * 加购前还需要用户操作
 */
sealed class AddToCartAction {
    /** 选择规格，由 [presenter] 完成加购 */
    class SelectSpecs(val presenter: OrderDishAttemptPresenter) : AddToCartAction()

    /** 称重菜品，需要称重后加购 */
    data object Weighing : AddToCartAction()
}

/** [product] 需要先完成 [action] 才能加购 */
class AddProductToCartRequireActionException(
    val product: Product,
    val action: AddToCartAction
) : Exception("${product.name} requires $action before being added to cart")

/** [product] 不能加购，原因见 [reason] */
class AddProductToCartFailException(
    val product: Product,
    val reason: OrderDishInvalidReason
) : Exception(reason.message)

/** 购物车中的 [originProduct] 不能改为新的数量，原因见 [failedReason] */
class AddCartOrderProductToCartFailException(
    val originProduct: CartOrderProduct,
    val failedReason: OrderDishInvalidReason
) : Exception(failedReason.message)

/** [product] 有规格，要从购物车减少需指定是哪一项 */
class RemoveProductFromCartRequireDifferentiateSpecsException(
    val product: Product
) : Exception("${product.name} has specs, choose the cart item to remove")
