/*
 * Renders an entered amount string as large display text, with the first character and the rest as
 * separate pieces so a magnitude hint can sit above the leading digit. The string is parsed with
 * asPrice and integer-divided by 100. When tips are enabled and that value reaches 100, AmountTip
 * shows getTip's unit label over the first digit and that digit turns caution-colored. A parsed
 * value of zero dims both pieces to the hint color.
 */
package com.lorrara.mctmobile.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import com.lorrara.android.cafeteria.utils.extension.text.asPrice
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

@Composable
fun AmountInput(inputPrice: String, supportTips: Boolean = true) {
    ConstraintLayout(modifier = Modifier) {
        val (tip, inputFirst, inputRest) = createRefs()
        // Long integer division drops the remainder, e.g. a parsed 12345 gives 123, which selects
        // the hundred label.
        val amount = inputPrice.asPrice() / 100
        if (supportTips) {
            AmountTip(
                modifier = Modifier.constrainAs(tip) {
                    // Invisible rather than Gone keeps the tip's space reserved, so the digits
                    // below keep their position as the amount crosses 100.
                    visibility =
                        if (amount >= 100) Visibility.Visible else Visibility.Invisible
                    // Linking both start and end to the first digit centers the tip horizontally
                    // over it.
                    start.linkTo(inputFirst.start)
                    end.linkTo(inputFirst.end)
                    top.linkTo(parent.top)
                },
                tip = getTip(amount))
        }

        // Empty input falls back to "0", while drop(1) on it yields an empty string, so only "0"
        // appears.
        Text(
            text = inputPrice.firstOrNull()?.toString() ?: "0",
            modifier = Modifier.constrainAs(inputFirst) {
                start.linkTo(parent.start)
                top.linkTo(tip.bottom)
                bottom.linkTo(parent.bottom)
            },
            color = when {
                // Checked first, so caution outranks the hint color, and only when tips are
                // enabled.
                amount >= 100 && supportTips -> MCTComposeTheme.colors.caution
                inputPrice.asPrice() == 0L -> MCTComposeTheme.colors.onBackgroundHint
                else -> MCTComposeTheme.colors.onSurfaceHigh
            },
            style = MCTComposeTheme.sonnetTypography.displayLarge,
        )
        Text(
            text = inputPrice.drop(1),
            modifier = Modifier.constrainAs(inputRest) {
                start.linkTo(inputFirst.end)
                top.linkTo(inputFirst.top)
                bottom.linkTo(inputFirst.bottom)
            },
            color = if (inputPrice.asPrice() == 0L) {
                MCTComposeTheme.colors.onBackgroundHint
            } else {
                MCTComposeTheme.colors.onSurfaceHigh
            },
            style = MCTComposeTheme.sonnetTypography.displayLarge
        )
    }
}

@Composable
private fun AmountTip(modifier: Modifier = Modifier, tip: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = tip,
            modifier = Modifier.padding(top = 6.dp),
            color = MCTComposeTheme.colors.caution,
            style = MCTComposeTheme.typography.bodySmall
        )
        Image(
            ImageVector.vectorResource(R.drawable.ic_arrow_down),
            contentDescription = stringResource(R.string.image_desc_amount_tip),
            modifier = Modifier.padding(top = 1.dp)
        )
    }
}

// Magnitude label (hundred / thousand / ten thousand) for the entered amount.
@Composable
private fun getTip(amount: Long) =
    if (amount >= 10000) {
        // Thresholds are tested from largest down, so 25000 lands here rather than in the hundred
        // branch.
        stringResource(R.string.currency_unit_ten_thousand)
    } else if (amount >= 1000) {
        stringResource(R.string.currency_unit_thousand)
    } else if (amount >= 100) {
        stringResource(R.string.currency_unit_hundred)
    } else {
        ""
    }
