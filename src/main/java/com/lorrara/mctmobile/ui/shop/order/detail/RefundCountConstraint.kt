/*
 * Constraint lambda that places the refund count 3dp below the count reference and pins it to the
 * parent's end and bottom.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrara.mctmobile.datastore.data.api.Product

internal class RefundCountConstraint(
    private val count: ConstrainedLayoutReference,
    private val product: Product,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // For example, count 3 with refundCount 1 gives a 68dp end margin, while count 3 with
        // refundCount 3 gives 0dp.
        with(scope) {
            top.linkTo(count.bottom, 3.dp)
            // No end margin when every unit of the product was refunded
            end.linkTo(
                parent.end,
                (if (product.refundCount == product.count) 0 else 68).dp
            )
            bottom.linkTo(parent.bottom)
        }
    }
}
