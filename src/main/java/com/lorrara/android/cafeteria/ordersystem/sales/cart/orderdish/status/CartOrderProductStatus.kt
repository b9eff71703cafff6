/*
 * Classifies one cart product's state for ordering and turns that state into display text. Each
 * subclass hands the sealed base a fixed message source. Invalid passes its reason's raw message,
 * Unavailable and NeedConfirm pass a string resource chosen by project type, and Normal and
 * ReachUpperLimit pass only a remaining total. obtainMessage shows remaining-stock text for those
 * last two states; for the others it shows the raw message, falling back to the resource. The
 * predicates below split the five states into orderable, addable and needs-confirmation groups.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status

import android.content.Context
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.ordersystem.sales.R
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.blocking.OrderDishInvalidReasonBlocking
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.nonblocking.OrderDishInvalidReasonNonBlocking
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.reason.unique.OrderDishInvalidReasonUnique
import com.lorrara.android.cafeteria.projecttype.ProjectType

/**
 * The defaults mean no raw message, no resource (0) and an unknown remaining total (-1). Because
 * -1 lies outside 1..5, no stock text is shown for it.
 */
sealed class CartOrderProductStatus private constructor(
    internal val rawMessage: String? = "",
    internal val messageRes: Int = 0,
    internal open val remainTotal: Int = -1
) {
    /**
     * Subclasses override remainTotal and pass the same value up, so the base field and the
     * override always agree.
     */
    data class Normal(
        override val remainTotal: Int = -1,
        /** 确认相关信息 */
        val newProduct: Product? = null
    ) : CartOrderProductStatus(remainTotal = remainTotal)

    data class Unavailable(
        val projectType: ProjectType,
        val invalidReason: OrderDishInvalidReasonUnique
    ) : CartOrderProductStatus(
        messageRes = when (projectType) {
            /**
             * SmartTable gets the plain "changed" text, and every other project type gets the
             * "changed_modify" variant.
             */
            ProjectType.SmartTable -> R.string.sales_dish_message_changed
            else -> R.string.sales_dish_message_changed_modify
        }
    )

    data class Invalid(
        val invalidReason: OrderDishInvalidReasonBlocking,
        override val remainTotal: Int = -1
    ) : CartOrderProductStatus(rawMessage = invalidReason.statusMessage, remainTotal = remainTotal)

    data class ReachUpperLimit(
        val invalidReason: OrderDishInvalidReasonBlocking,
        /** 确认相关信息 */
        val newProduct: Product? = null,
        override val remainTotal: Int = -1
    ) : CartOrderProductStatus(remainTotal = remainTotal)

    data class NeedConfirm(
        val projectType: ProjectType,
        /** 确认相关信息 */
        val newProduct: Product,
        val invalidReasons: List<OrderDishInvalidReasonNonBlocking>,
        override val remainTotal: Int = -1
    ) : CartOrderProductStatus(
        messageRes = when (projectType) {
            ProjectType.SmartTable ->
                R.string.sales_dish_message_changed
            else -> R.string.sales_dish_message_changed_modify
        },
        remainTotal = remainTotal
    )
}

/**
 * 购物车中单条商品的提示信息
 *
 * 需要展示剩余总量的情况：
 * 1. [CartOrderProductStatus.Normal]
 * 2. [CartOrderProductStatus.ReachUpperLimit]
 */
fun CartOrderProductStatus.obtainMessage(context: Context): CharSequence =
    obtainMessageInternal(context, notPlaceAbleMessage = obtainNotPlaceOrderAbleMessage(context))

/**
 * obtainMessage always computes notPlaceAbleMessage first, even for Normal, where it goes unused.
 * Callers that pass nothing get an empty message for the non-orderable states.
 */
fun CartOrderProductStatus.obtainMessageInternal(
    context: Context, notPlaceAbleMessage: CharSequence = ""
): CharSequence = when (this) {
    is CartOrderProductStatus.Normal -> {
        context.obtainRemainTotalText(remainTotal = this.remainTotal)
    }
    is CartOrderProductStatus.ReachUpperLimit -> {
        context.obtainRemainTotalText(remainTotal = this.remainTotal)
    }
    else -> notPlaceAbleMessage
}

/**
 * 不可下单时的提示信息，如果 rawMessage 为空，则根据 messageRes 获取提示信息
 */
private fun CartOrderProductStatus.obtainNotPlaceOrderAbleMessage(context: Context): CharSequence {
    // A null or empty rawMessage falls through to messageRes, where 0 means no resource. If
    // neither applies, orEmpty yields "". For example, Unavailable has an empty rawMessage, so it
    // shows its resource text.
    return (rawMessage?.takeIf { it.isNotEmpty() }
        ?: messageRes?.takeIf { it != 0 }?.let { context.getString(it) }).orEmpty()
}

/**
 * 1. 剩余数量在 1 到 5 之间时才显示
 * 接收者 Context 用于获取字符串资源
 * @param remainTotal 商品总剩余数量
 *
 */
fun Context.obtainRemainTotalText(remainTotal: Int): CharSequence {
    // A remainTotal of 3 gives the formatted resource containing 3, while 0, 6 or the default -1
    // give an empty string.
    return if (remainTotal in 1..5) {
        getString(R.string.dish_remain_inventory_total, remainTotal)
    } else {
        ""
    }
}

fun CartOrderProductStatus.isIgnorable(): Boolean {
    // These are the two states that are neither orderable nor blocking with a raw message.
    // isNeedToConfirm below uses this check.
    return this is CartOrderProductStatus.NeedConfirm || this is CartOrderProductStatus.Unavailable
}

/**
 * 是否可以下单
 */
val CartOrderProductStatus.isPlaceOrderAble: Boolean
    get() = (this is CartOrderProductStatus.Normal || this is CartOrderProductStatus.ReachUpperLimit)

/**
 * ReachUpperLimit can be ordered but not added to, and NeedConfirm can be added to but not
 * ordered. Invalid and Unavailable allow neither.
 */
val CartOrderProductStatus.isAddAble: Boolean
    get() = this is CartOrderProductStatus.Normal || this is CartOrderProductStatus.NeedConfirm

/**
 * 下单前需要用户确认：价格、名称等有变化，或已不可售
 */
fun CartOrderProduct.isNeedToConfirm(): Boolean = status.isIgnorable()
