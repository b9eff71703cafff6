/*
 * Enum whose one value, SMART, marks smart ordering.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type.smart

enum class SmartOrderType {
    SMART
}
