/*
 * Declares the checkout timeout as a shared compile-time integer constant.
 */
package com.lorrara.mctmobile.common

const val CheckoutTimeout = 60
