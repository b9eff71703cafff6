package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout

/**
 * Private to this file, so only code here can compare against 10000.
 */
private const val CHECKOUT_TOKEN_INVALID_ERROR_CODE = 10000
