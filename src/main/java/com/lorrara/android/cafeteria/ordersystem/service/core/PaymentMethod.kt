/*
 * Declares the two payment method choices, Normal and Face.
 */
package com.lorrara.android.cafeteria.ordersystem.service.core

enum class PaymentMethod {
    Normal, Face
}
