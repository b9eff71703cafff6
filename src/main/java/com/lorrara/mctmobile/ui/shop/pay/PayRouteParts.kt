package com.lorrara.mctmobile.ui.shop.pay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrara.android.cafeteria.statemachine.PaymentState
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.ui.common.RmbText
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme

/**
 * The handler of the finish event: the order is done, so the pay screen is left through
 * [cancelPay].
 */
fun onPaymentFinish(cancelPay: () -> Unit): suspend (Boolean) -> Unit = { finished ->
    if (finished) cancelPay()
}

/**
 * The handler of a fixed-amount payment's success: the paid amount shows in a snackbar, and while
 * it shows the waiting title asks for the next payment.
 */
fun onPaySuccess(snackBarHostState: SnackbarHostState): suspend (Long) -> Unit = { payAmount ->
    snackBarHostState.showSnackbar(payAmount.asPriceText())
}

/**
 * The amount to pay above the payment state's icon, title and texts; while the result is being
 * queried, a refresh action asks for it again.
 */
@Composable
fun payScreenBody(
    paymentState: PaymentState,
    totalAmount: Long,
    orderMode: OrderMode,
    snackBarHostState: SnackbarHostState,
    refreshResult: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RmbText(
            text = totalAmount.asPriceText(),
            color = MCTComposeTheme.colors.onSurfaceHigh,
            style = MCTComposeTheme.sonnetTypography.displayLarge
        )
        Spacer(Modifier.height(32.dp))
        PaymentInfo(
            paymentState = paymentState,
            orderMode = orderMode,
            snackBarHostState = snackBarHostState
        ) {
            if (paymentState is PaymentState.PaymentInQuery) {
                Text(
                    text = stringResource(R.string.refresh),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable { refreshResult() }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MCTComposeTheme.colors.primary,
                    style = MCTComposeTheme.typography.buttonLarge
                )
            }
        }
    }
}
