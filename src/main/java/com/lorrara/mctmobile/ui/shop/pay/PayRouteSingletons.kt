/*
 * Keeps composable lambdas as shared values, so each use refers to one instance instead of
 * building a new one. They are a Snackbar renderer, three empty slots, and a pay screen in the
 * slip-creation state with no-op callbacks.
 */
package com.lorrara.mctmobile.ui.shop.pay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.statemachine.PaymentState
import com.lorrara.android.cafeteria.statemachine.ScanCodeData
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.mctmobile.datastore.data.local.OrderMode

/**
 * As an object, it creates its lambdas once, and they live for the whole process.
 */
object ComposableSingletonsPayRouteKt {

    /**
     * Shows each snackbar message with the default Snackbar styling.
     */
    internal val lambda_1: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(snackbarData)
    }

    /**
     * Empty row content, so the slot it fills draws nothing.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
    }

    /**
     * Empty content without a receiver, drawing nothing where it is placed.
     */
    internal val lambda_4: @Composable () -> Unit = {
    }

    // Pay screen with sample data, while the payment slip is being created
    internal val lambda_5: @Composable () -> Unit = {
        val snackbarHostState = remember { SnackbarHostState() }
        PayScreen(
            snackbarHostState,
            9880L,
            PaymentState.CreatingPaymentSlip(
                CartInfo(),
                ScanCodeData("", Reader.Reader10H),
                null
            ),
            OrderMode.FixedAmount,
            {},
            {},
            {},
            {}
        )
    }
}
