/*
 * Lays out one product row inside a ConstraintLayout owned by the caller, who must create the four
 * references and pass them in. The name and price are placed relative to the count reference. The
 * count is placed relative to the refund count reference, and the refund count is placed relative
 * to count and the product's own numbers. Each constraint object is remembered against the values
 * it reads, so it is rebuilt only when those values change.
 */
package com.lorrara.mctmobile.ui.shop.order.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorrara.mctmobile.datastore.data.api.Product
import com.lorrara.mctmobile.ui.common.MixedText
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun ConstraintLayoutScope.ProductItemContent(
    product: Product,
    name: ConstrainedLayoutReference,
    count: ConstrainedLayoutReference,
    amount: ConstrainedLayoutReference,
    refundCount: ConstrainedLayoutReference
) {
    MixedText(
        text = product.nameText(),
        modifier = Modifier.constrainAs(
            name,
            remember(count) {
                OrderProductCountConstraint(count)
            }
        ),
        style = MCTComposeTheme.typography.bodyLarge,
        priceStyle = MCTComposeTheme.sonnetTypography.bodyMedium
    )

    RmbText(
        modifier = Modifier.constrainAs(
            amount,
            remember(count) {
                OrderProductCountEndConstraint(count)
            }
        ),
        text = product.priceText(),
        style = MCTComposeTheme.sonnetTypography.bodyMedium
    )

    MixedText(
        text = product.countString(),
        modifier = Modifier.constrainAs(
            count,
            remember(refundCount) {
                OrderProductRefundConstraint(refundCount)
            }
        ),
        style = MCTComposeTheme.typography.bodyLarge,
        priceStyle = MCTComposeTheme.sonnetTypography.bodyMedium
    )
    // The refund line is composed only for a positive refund count, so a product with no refunds
    // shows just name, price and count.
    if (product.refundCount > 0) {
        MixedText(
            text = product.refundCountString(),
            modifier = Modifier.constrainAs(
                refundCount,
                remember(count, product) {
                    RefundCountConstraint(
                        count,
                        product
                    )
                }
            ),
            style = MCTComposeTheme.typography.bodySmall,
            priceStyle = MCTComposeTheme.sonnetTypography.titleSmall
        )
    }
}
