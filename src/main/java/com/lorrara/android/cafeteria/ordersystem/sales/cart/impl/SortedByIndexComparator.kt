/*
 * Orders dishes ascending by the integer key that the supplied function computes; for example,
 * keys 3 and 5 give a negative result, and equal keys give zero.
 */
package com.lorrara.android.cafeteria.ordersystem.sales.cart.impl

import com.lorrara.android.cafeteria.ordersystem.sales.cart.orderdish.CartOrderProduct

class SortedByIndexComparator(private val sortingIndexBlock: (CartOrderProduct) -> Int) :
    Comparator<CartOrderProduct> {

    override fun compare(o0: CartOrderProduct, o1: CartOrderProduct): Int {
        return compareValues(sortingIndexBlock(o0), sortingIndexBlock(o1))
    }
}
