/*
 * Stateless singleton marking a cart order product as the price type.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.type

internal object PriceCartOrderProductType : CartOrderProductType
