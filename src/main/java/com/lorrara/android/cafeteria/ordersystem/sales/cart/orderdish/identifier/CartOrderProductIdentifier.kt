/*
 * A sealed, Parcelable strategy that turns a cart line into its uid string.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier

import android.os.Parcelable

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

sealed interface CartOrderProductIdentifier : Parcelable {

    fun uid(cartOrderProduct: CartOrderProduct): String
}
