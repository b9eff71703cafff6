/*
 * An order-placement failure whose message and kind both come from a PlaceOrderErrorType. A caller
 * can branch on the type, for example to read the restaurant IDs of DishChanged, and show the text
 * that type carries.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order

import com.lorrara.android.cafeteria.mcexception.McException

/**
 * 下单失败，[errorType] 说明原因，其 message 可直接展示给用户
 */
class PlaceOrderException(val errorType: PlaceOrderErrorType) : Exception(errorType.message), McException {
    /**
     * The same text serves as the exception message and as the message for users; no string
     * resource is used, so humanReadableMessageRes is null.
     */
    override val humanReadableMessage: String? get() = errorType.message
    override val humanReadableMessageRes: Int? get() = null
}

sealed class PlaceOrderErrorType(val message: String) {
    class Default(message: String) : PlaceOrderErrorType(message)

    /**
     * 菜品库存不足或已变更，[dishChangedInfo] 列出涉及的档口
     */
    class DishChanged(val dishChangedInfo: DishChangedInfo, message: String) : PlaceOrderErrorType(message)

    /**
     * 餐次方案已失效
     */
    class InvalidMealPlan(message: String) : PlaceOrderErrorType(message)
}

/**
 * [restaurantIds]: 库存不足的档口
 */
data class DishChangedInfo(val restaurantIds: List<String>)
