/*
 * Lays out one product line of a refund inside a caller's ConstraintLayout: the product name, the
 * price, the quantity and, for fully refunded items, a refund-all label. Each element attaches to
 * one of the passed layout references. Their constraint blocks point at one another: the name and
 * price align to the count, the count to the refunded label, and that label sits below the price.
 * All four references are used through the one stored scope.
 */
package com.lorrara.mctmobile.ui.shop.order.refund

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.api.ProductRefundItem
import com.lorrara.mctmobile.ui.common.MixedText
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.shop.order.detail.nameText
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * Takes the scope and references from the caller instead of creating them, so the surrounding
 * ConstraintLayout owns placement; invoke has to run inside that layout's content for constrainAs
 * to apply.
 */
internal class RefundProductItemContent(
    private val scope: ConstraintLayoutScope,
    private val name: ConstrainedLayoutReference,
    private val count: ConstrainedLayoutReference,
    private val productRefundItem: ProductRefundItem,
    private val amount: ConstrainedLayoutReference,
    private val refunded: ConstrainedLayoutReference,
) {
    @Composable
    operator fun invoke() {
        MixedText(
            text = productRefundItem.product.nameText(),
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = name,
                    constrainBlock = remember(count) { RefundProductItemBaselineStartConstraint(count) },
                )
            },
            style = MCTComposeTheme.typography.bodyLarge,
            priceStyle = MCTComposeTheme.sonnetTypography.bodyMedium,
        )
        RmbText(
            text = productRefundItem.priceText(),
            style = MCTComposeTheme.sonnetTypography.bodyMedium,
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = amount,
                    constrainBlock = remember(count) { RefundProductItemBaselineEndConstraint(count) },
                )
            },
        )
        // The count's block links to the refunded reference, and the label's block links to
        // amount, whose block in turn links back to count, so changing one of these blocks can
        // move the others.
        MixedText(
            text = productRefundItem.countText(),
            style = MCTComposeTheme.typography.bodyLarge,
            priceStyle = MCTComposeTheme.sonnetTypography.bodyMedium,
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = count,
                    constrainBlock = remember(refunded) { RefundProductItemRefundedConstraint(refunded) },
                )
            },
        )
        // The label is emitted only for fully refunded items; otherwise no composable is
        // constrained as the refunded reference.
        if (productRefundItem.refunded) {
            Text(
                text = stringResource(R.string.refund_all),
                modifier = with(scope) {
                    Modifier.constrainAs(
                        ref = refunded,
                        constrainBlock = remember(amount) { RefundedConstraint(amount) },
                    )
                },
                style = MCTComposeTheme.typography.bodySmall,
            )
        }
    }
}
