/*
 * Drives the payment screen of the ordering flow from the PaymentState published by
 * PaymentViewModel. PayRoute connects the view model: it collects the state, turns on NFC while a
 * payment is pending, subscribes to the finish and success event flows, registers the checkout
 * router and passes stable callbacks into PayScreen. PayScreen stacks the body produced by
 * payScreenBody, the action buttons, an optional surcharge confirmation overlay and a snackbar
 * host. The PaymentState extension functions at the end map each state to its progress spinner,
 * icon, title, subtitle, surcharge text and button availability, so a new state has to be handled
 * in those when branches.
 */
package com.lorrara.mctmobile.ui.shop.pay

import android.text.Spanned
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.aghajari.compose.text.AnnotatedText
import com.aghajari.compose.text.asAnnotatedString
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import com.lorrara.android.cafeteria.ordersystem.sales.cart.CartInfo
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.PaymentSlipData
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.PayAmountInfo
import com.lorrara.android.cafeteria.statemachine.PaymentCompleteInfo
import com.lorrara.android.cafeteria.statemachine.PaymentState
import com.lorrara.android.cafeteria.statemachine.PaymentStateWithPendingInfo
import com.lorrara.android.cafeteria.statemachine.ScanCodeData
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.model.IdentityInfo
import com.lorrara.checkout.android.identity.android.model.SourceType
import com.lorrara.mctmobile.PaymentWaitingNfcController
import com.lorrara.mctmobile.R
import com.lorrara.mctmobile.common.rememberStateWithLifecycle
import com.lorrara.mctmobile.datastore.data.local.OrderMode
import com.lorrara.mctmobile.ui.LocalActivity
import com.lorrara.mctmobile.ui.LocalScannerHelper
import com.lorrara.mctmobile.ui.common.InteractiveAreaButton
import com.lorrara.mctmobile.ui.common.MCTScreen
import com.lorrara.mctmobile.ui.common.MCTViewModel
import com.lorrara.mctmobile.ui.theme.MCTComposeTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Route-level composable that owns the view model. activity and owner default to the current
 * composition locals. The cancelPay argument is handed only to the payment-finish handler; the
 * on-screen cancel button calls model.cancelOrder instead.
 */
@Composable
fun PayRoute(
    activity: FragmentActivity = LocalActivity.current,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    cancelPay: () -> Unit,
    goScan: (ComponentActivity) -> Unit
) {
    val model: PaymentViewModel = hiltViewModel()

    // The state is read with RESUMED as its minimum lifecycle state, and the delegate recomposes
    // the route each time the returned value changes.
    val paymentState by rememberStateWithLifecycle(
        model.paymentState,
        minActiveState = Lifecycle.State.RESUMED
    )

    // Keyed on paymentState, so it runs again on every state change. It acts only for
    // PaymentPending, and the as? cast yields null when the activity does not implement
    // PaymentWaitingNfcController, which skips the NFC call.
    LaunchedEffect(paymentState) {
        if (paymentState is PaymentState.PaymentPending) {
            val nfcController = activity as? PaymentWaitingNfcController
            nfcController?.ensureNfcOnPaymentWaiting()
        }
    }

    // A single host is remembered across recompositions and shared by the success handler, the
    // pending-title logic in title() and the SnackbarHost in PayScreen.
    val snackBarHostState = remember { SnackbarHostState() }

    val helper = LocalScannerHelper.current
    // Keyed on owner, so the collectors are started once per lifecycle owner. launchIn(this) ties
    // them to the effect's scope, which cancels them when the route leaves composition or the
    // owner changes.
    LaunchedEffect(owner) {
        // onPaymentFinish and onPaySuccess are factories whose returned functions are applied to
        // every event the two flows emit.
        model.paymentFinishEvent.onEach(onPaymentFinish(cancelPay)).launchIn(this)
        model.paySuccessChannelEvent.onEach(onPaySuccess(snackBarHostState)).launchIn(this)
        // Runs in its own child coroutine so that registering the checkout routers cannot hold up
        // the effect body.
        launch {
            model.registerCheckoutRouter(activity, helper, owner)
        }
    }

    // Runs during composition whenever a new payment slip is being created. It clears any visible
    // snackbar, which also moves the pending title off its snackbar variant the next time the
    // state is pending.
    if (paymentState is PaymentState.CreatingPaymentSlip) {
        snackBarHostState.currentSnackbarData?.dismiss()
    }

    // States that carry neither complete nor pending info report 0 here.
    val totalPrice = paymentState.payAmount()
    val orderMode = model.orderMode

    // remember(model) keeps these lambdas identical across recompositions, so PayScreen does not
    // see a changed callback on every pass.
    val onCancelOrder = remember(model) {
        { model.cancelOrder() }
    }
    val onRefresh = remember(model) {
        { model.refreshResult() }
    }
    val onFinish = remember(model) {
        { model.finishOrder() }
    }
    PayScreen(
        snackBarHostState = snackBarHostState,
        totalAmount = totalPrice,
        paymentState = paymentState,
        orderMode = orderMode,
        cancelPay = onCancelOrder,
        goScan = goScan,
        refreshResult = onRefresh,
        finishOrder = onFinish,
        confirmSurchargeInfo = remember(model) { { model.confirmPayAmountInfo() } },
        model = model
    )
}

/**
 * Screen layout that does not read the view model itself; model is only forwarded to MCTScreen and
 * defaults to null. Children drawn later sit above earlier ones, so the confirmation overlay
 * covers the column and the snackbar sits on top of both.
 */
@Composable
fun PayScreen(
    snackBarHostState: SnackbarHostState,
    totalAmount: Long,
    paymentState: PaymentState,
    orderMode: OrderMode,
    cancelPay: () -> Unit,
    goScan: (ComponentActivity) -> Unit,
    refreshResult: () -> Unit,
    finishOrder: () -> Unit,
    confirmSurchargeInfo: () -> Unit = {},
    model: MCTViewModel? = null
) {
    MCTScreen(model = model, backgroundColor = MCTComposeTheme.colors.surface) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f, true) gives the body all height left over after PaymentAction. The 16dp
            // padding applies only while showProgress() is true.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, true)
                    .background(MCTComposeTheme.colors.background)
                    .padding(if (paymentState.showProgress()) 16.dp else 0.dp),
                color = MCTComposeTheme.colors.background
            ) {
                payScreenBody(
                    paymentState = paymentState,
                    totalAmount = totalAmount,
                    orderMode = orderMode,
                    snackBarHostState = snackBarHostState,
                    refreshResult = refreshResult
                )
            }

            PaymentAction(
                paymentState = paymentState,
                orderMode = orderMode,
                cancelPay = cancelPay,
                goScan = goScan,
                finishOrder = finishOrder
            )
        }

        // Shown only while the surcharge amount awaits confirmation. Its cancel row uses the same
        // cancelPay as the main cancel button.
        if (paymentState is PaymentState.NeedConfirmPayAmountInfo) {
            ConfirmSurchargeInfoAlert(
                createPaymentSlipResult = paymentState.createPaymentSlipResult,
                cancelPay = cancelPay,
                confirmSurchargeInfo = confirmSurchargeInfo
            )
        }

        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
        ) {
            Snackbar(snackbarData = it)
        }
    }
}

/**
 * Stacks spinner, icon, title, optional subtitle, optional surcharge text and then the caller's
 * actionContent. The states that show the spinner and the states that have an icon do not overlap,
 * so at most one of the two appears.
 */
@Composable
fun PaymentInfo(
    paymentState: PaymentState,
    orderMode: OrderMode,
    snackBarHostState: SnackbarHostState,
    actionContent: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (paymentState.showProgress()) {
            // With a 64dp size and 15dp padding on every side, the drawn ring is 64 - 2 × 15 =
            // 34dp wide.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(64.dp)
                    .padding(15.dp),
                color = MCTComposeTheme.colors.primary,
                strokeWidth = 6.dp
            )
        }

        paymentState.indicatorVector()?.let {
            Image(
                imageVector = it,
                contentDescription = stringResource(R.string.image_desc_payment_indicator),
                modifier = Modifier
                    .width(64.dp)
                    .height(64.dp)
            )
        }

        Text(
            text = paymentState.title(
                orderMode = orderMode,
                snackBarHostState = snackBarHostState
            ),
            modifier = Modifier.padding(top = 16.dp),
            color = MCTComposeTheme.colors.onSurfaceHigh,
            style = MCTComposeTheme.typography.titleLarge
        )

        paymentState.subtitle()?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 12.dp),
                color = MCTComposeTheme.colors.onSurfacedHint,
                textAlign = TextAlign.Center,
                style = MCTComposeTheme.typography.bodyLarge
            )
        }

        paymentState.surchargeText()?.let {
            AnnotatedText(
                text = it.asAnnotatedString(),
                modifier = Modifier.padding(top = 16.dp),
                color = MCTComposeTheme.colors.onSurfacedHint,
                textAlign = TextAlign.Center,
                style = MCTComposeTheme.typography.bodyLarge
            )
        }

        actionContent()
    }
}

/**
 * Chooses between two layouts. A successful dynamic-amount payment shows only a Complete row and
 * returns early. Every other case shows the scan button, enabled by payEnabled(), and below it a
 * cancel or edit-amount row, enabled by cancelEnabled().
 */
@Composable
fun PaymentAction(
    paymentState: PaymentState,
    orderMode: OrderMode,
    cancelPay: () -> Unit,
    goScan: (ComponentActivity) -> Unit,
    finishOrder: () -> Unit
) {
    if (paymentState is PaymentState.PaymentSuccess && orderMode == OrderMode.DynamicAmount) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .clickable { finishOrder() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.complete),
                color = MCTComposeTheme.colors.primary,
                style = MCTComposeTheme.typography.buttonLarge
            )
        }
        return
    }

    val context = LocalContext.current
    // The scan callback receives the composition's context cast to ComponentActivity.
    InteractiveAreaButton(
        { goScan(context as ComponentActivity) },
        MCTComposeTheme.interactiveAreas.light,
        Modifier
            .fillMaxWidth()
            .height(68.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        paymentState.payEnabled(),
        shape = MCTComposeTheme.shapes.large
    ) {
        Text(
            text = stringResource(R.string.scan_pay),
            style = MCTComposeTheme.typography.buttonLarge
        )
    }

    // Clicks are ignored while a payment step is in progress, because cancelEnabled() is false
    // whenever showProgress() is true.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(68.dp)
            .clickable(enabled = paymentState.cancelEnabled()) { cancelPay() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed-amount orders offer editing the amount, unless the payment is being queried or has failed
        val editAmount = orderMode == OrderMode.FixedAmount &&
                !(paymentState is PaymentState.PaymentInQuery || paymentState is PaymentState.PaymentError)
        // For example, FixedAmount in PaymentPending shows the edit-amount label in
        // onBackgroundHigh. FixedAmount in PaymentError, or any DynamicAmount state, shows
        // cancel-pay in the alert color. Any progress state overrides both with the disabled
        // color.
        val activeColor = if (editAmount) {
            MCTComposeTheme.colors.onBackgroundHigh
        } else {
            MCTComposeTheme.colors.alert
        }
        Text(
            text = stringResource(if (editAmount) R.string.edit_amount else R.string.cancel_pay),
            color = if (!paymentState.cancelEnabled()) MCTComposeTheme.colors.onBackgroundDisabled else activeColor,
            textAlign = TextAlign.Center,
            style = MCTComposeTheme.typography.buttonLarge
        )
    }
}

/**
 * Full-screen dimmed overlay with a 364dp card asking the merchant to accept a surcharge. The
 * weighted Spacer pushes the confirm and cancel actions to the bottom of the card. Both callbacks
 * default to no-ops, which lets the preview call it with only a slip result.
 */
@Composable
fun ConfirmSurchargeInfoAlert(
    createPaymentSlipResult: CreatePaymentSlipResult,
    cancelPay: () -> Unit = {},
    confirmSurchargeInfo: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MCTComposeTheme.colors.backgroundMask)
            .padding(start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(364.dp)
                .background(MCTComposeTheme.colors.surface, MCTComposeTheme.shapes.small)
                .padding(top = 38.dp, bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_pay_timeout),
                contentDescription = stringResource(R.string.image_desc_payment_indicator),
                modifier = Modifier
                    .width(64.dp)
                    .height(64.dp)
            )

            Text(
                text = stringResource(R.string.payment_surcharge_title),
                modifier = Modifier.padding(16.dp),
                color = MCTComposeTheme.colors.onSurfaceHigh,
                textAlign = TextAlign.Center,
                style = MCTComposeTheme.typography.titleLarge
            )

            AnnotatedText(
                text = createPaymentSlipResult
                    .getSurchargePayingMerchantConfirmMessage(LocalContext.current)
                    .asAnnotatedString(),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = MCTComposeTheme.colors.onSurfacedHint,
                textAlign = TextAlign.Center,
                style = MCTComposeTheme.typography.bodyLarge
            )

            Spacer(
                modifier = Modifier
                    .weight(1f, true)
                    .fillMaxSize()
            )

            InteractiveAreaButton(
                { confirmSurchargeInfo() },
                MCTComposeTheme.interactiveAreas.light,
                Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                shape = MCTComposeTheme.shapes.large
            ) {
                Text(
                    text = stringResource(R.string.confirm),
                    style = MCTComposeTheme.typography.buttonLarge
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clickable { cancelPay() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.cancel_pay),
                    color = MCTComposeTheme.colors.alert,
                    textAlign = TextAlign.Center,
                    style = MCTComposeTheme.typography.buttonLarge
                )
            }
        }
    }
}

/**
 * True for the states in which a request is in flight. Besides the spinner, it sets the body
 * padding and, through cancelEnabled(), disables the cancel row.
 */
fun PaymentState.showProgress(): Boolean {
    return this is PaymentState.CreatingPaymentSlip
            || this is PaymentState.Paying
            || this is PaymentState.NeedConfirmPayAmountInfo
            || this is PaymentState.PaymentCanceling
}

/**
 * The PaymentCompleteInfo branch is tested first, so a state that is both kinds reports
 * payAmountInfo.payAmount rather than the cart's totalPrice.
 */
fun PaymentState.payAmount(): Long {
    return when (this) {
        is PaymentCompleteInfo -> payAmountInfo.payAmount
        is PaymentStateWithPendingInfo -> cartInfo.priceInfo.totalPrice
        else -> 0L
    }
}

/**
 * Composable because it reads LocalContext to build the tip. Only Paying and PaymentSuccess can
 * return text, and only when payAmountInfo.showSurchargeAmount is set; every other state returns
 * null and the surcharge line is omitted.
 */
@Composable
fun PaymentState.surchargeText(): Spanned? {
    return when (this) {
        is PaymentState.Paying -> {
            if (payAmountInfo.showSurchargeAmount) {
                val context = LocalContext.current
                createPaymentSlipResult.getSurchargePayingTips(context)
            } else {
                null
            }
        }

        is PaymentState.PaymentSuccess -> {
            if (payAmountInfo.showSurchargeAmount) {
                val context = LocalContext.current
                createPaymentSlipResult.getSurchargePaySuccessTips(context)
            } else {
                null
            }
        }

        else -> null
    }
}

/**
 * Scanning is offered only while waiting for payment and after a payment error.
 */
fun PaymentState.payEnabled(): Boolean {
    return this is PaymentState.PaymentPending || this is PaymentState.PaymentError
}

/**
 * The exact complement of showProgress(), so cancelling and the progress spinner are never
 * available at the same time.
 */
fun PaymentState.cancelEnabled(): Boolean {
    return !showProgress()
}

@Composable
fun PaymentState.indicatorVector(): ImageVector? {
    return when (this) {
        is PaymentState.PaymentPending -> ImageVector.vectorResource(R.drawable.ic_pay_waiting)
        is PaymentState.PaymentInQuery -> ImageVector.vectorResource(R.drawable.ic_pay_timeout)
        is PaymentState.PaymentSuccess -> ImageVector.vectorResource(R.drawable.ic_pay_success)
        is PaymentState.PaymentError -> ImageVector.vectorResource(R.drawable.ic_pay_failed)
        else -> null
    }
}

/**
 * Composable because it resolves string resources. For PaymentPending, a visible snackbar is
 * checked before the order mode, so while one is shown the "next" title appears in both modes.
 * States not listed here get an empty title.
 */
@Composable
fun PaymentState.title(
    orderMode: OrderMode,
    snackBarHostState: SnackbarHostState
): String {
    return when {
        this is PaymentState.PaymentPending -> {
            val titleRes = when {
                snackBarHostState.currentSnackbarData != null -> R.string.payment_title_waiting_fixamount_next
                orderMode == OrderMode.FixedAmount -> R.string.payment_title_waiting_fixamount
                else -> R.string.payment_title_waiting
            }
            stringResource(titleRes)
        }

        // All three of these states also show the spinner, so they share one in-progress title.
        this is PaymentState.CreatingPaymentSlip || this is PaymentState.Paying
                || this is PaymentState.NeedConfirmPayAmountInfo ->
            stringResource(R.string.payment_title_paying)

        this is PaymentState.PaymentCanceling -> stringResource(R.string.payment_title_payment_canceling)
        this is PaymentState.PaymentInQuery -> stringResource(R.string.payment_title_timeout)
        this is PaymentState.PaymentSuccess -> stringResource(R.string.payment_title_success)
        this is PaymentState.PaymentError -> stringResource(R.string.payment_title_failed)
        else -> ""
    }
}

/**
 * A PaymentError whose error.message is null shows no subtitle, the same as every state not listed
 * here.
 */
@Composable
fun PaymentState.subtitle(): String? {
    return when {
        this is PaymentState.PaymentInQuery -> stringResource(R.string.payment_subtitle_timeout)
        this is PaymentState.PaymentError -> error.message
        else -> null
    }
}

/**
 * Renders PaymentInfo for a PaymentInQuery state with no action content. Per the extension
 * functions above, that state shows the timeout icon, timeout title and timeout subtitle, no
 * spinner and no surcharge text.
 */
@Preview
@Composable
fun PreviewPaymentState() {
    PaymentInfo(
        PaymentState.PaymentInQuery(
            OrderData("123456789", OrderPaymentMode.Default),
            CartInfo(),
            ScanCodeData("", Reader.Reader10H),
            CreatePaymentSlipResult(
                PaymentSlipData(),
                identityInfo = IdentityInfo("", "", SourceType.PAYMENT)
            ),
            PayAmountInfo(),
            error = Throwable()
        ),
        OrderMode.FixedAmount,
        snackBarHostState = remember { SnackbarHostState() }
    ) {

    }
}

@Preview
@Composable
fun PreviewPaymentScreen() {
    // The theme wrapper has no content, so this preview draws nothing on its own.
    MCTComposeTheme {
    }
}

@Preview
@Composable
fun PreviewConfirmSurchargeInfoAlert() {
    // Relies on the default no-op callbacks, so neither button does anything in the preview.
    ConfirmSurchargeInfoAlert(
        CreatePaymentSlipResult(
            PaymentSlipData(),
            identityInfo = IdentityInfo("", "", SourceType.PAYMENT)
        )
    )
}
