/*
 * Extension helpers for CartOrderProduct: they choose a uid strategy from the wrapped product's
 * class, compute the uid, and return rewrapped copies after status or count changes. Each helper
 * leaves the receiver unchanged and returns either a new instance or the same one.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish

import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.SpecificOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.WeightOrderProduct
import com.lorrara.android.cafeteria.ordersystem.orderdish.decrease
import com.lorrara.android.cafeteria.ordersystem.orderdish.increase
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.CartOrderProductIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.ProductAndWeightIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.ProductIdAndSpecIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.identifier.ProductIdIdentifier
import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.status.CartOrderProductStatus

fun CartOrderProduct.toOrderProduct() = orderProduct

/**
 * SpecificOrderProduct is tested first, so a product that is both it and a WeightOrderProduct gets
 * the spec identifier, and any other class falls to the plain product ID.
 */
internal fun OrderProduct.selectAppropriateIdentifier(): CartOrderProductIdentifier =
    when (this) {
        is SpecificOrderProduct -> {
            ProductIdAndSpecIdentifier
        }
        is WeightOrderProduct -> {
            ProductAndWeightIdentifier
        }
        else -> {
            ProductIdIdentifier
        }
    }

/**
 * The stored strategy gets the whole cart line, so it can read any field it needs to build the
 * uid.
 */
fun CartOrderProduct.uid(): String = identifier.uid(this)

/**
 * Returns the same instance when the new status equals the current one, so a caller can spot "no
 * change" by reference.
 */
fun CartOrderProduct.updateStatus(newStatus: CartOrderProductStatus): CartOrderProduct =
    if (newStatus == status) this else copy(status = newStatus)

fun CartOrderProduct.increase(): CartOrderProduct =
    copy(orderProduct = this.orderProduct.increase())

fun CartOrderProduct.decrease(): CartOrderProduct =
    copy(orderProduct = this.orderProduct.decrease())

fun CartOrderProduct.updateCountBy(newCount: Int): CartOrderProduct =
    copy(orderProduct = this.orderProduct.updateCountBy(newCount))
