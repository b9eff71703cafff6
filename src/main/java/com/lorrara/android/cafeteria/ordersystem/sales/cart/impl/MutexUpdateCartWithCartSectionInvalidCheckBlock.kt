/*
 * Runs one section update: logs the optional message, finds the section by tag on the cart, then
 * passes that section to the update block.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.section.CartSection

internal class MutexUpdateCartWithCartSectionInvalidCheckBlock(
    private val logBlock: () -> String?,
    private val cartImpl: CartImpl,
    private val cartSectionTag: String,
    private val updateBlock: suspend (CartSection) -> Unit
) {

    suspend operator fun invoke() {
        // A null message skips logging.
        logBlock()?.also { cartImpl.mcLogger.i(it) }
        val section = cartImpl.findCartSectionByTag(cartSectionTag)
        updateBlock(section)
    }

}
