/*
 * Reports every build as a product release; the check is constant.
 */
package com.lorrara.mctmobile.common

fun isProductRelease(): Boolean = true
