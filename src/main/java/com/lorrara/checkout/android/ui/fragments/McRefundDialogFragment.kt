/*
 * Draws a refund screen in Compose from the view model's refund state and refund detail.
 * RefundContent shows a success page once the state is PayStateSuccess. Otherwise it shows an
 * amount form built on RefundInput. RefundInput filters what the user types and passes the
 * accepted text up. RefundContent converts that text to a minor-unit amount and compares it with
 * the refundable balance, which decides whether the button is enabled and whether the limit text
 * and info icon turn to the danger colour. Submitting frees focus and hands the amount to
 * onRefund, while other pay states show BottomArea instead.
 */
package com.lorrara.checkout.android.ui.fragments

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorrara.checkout.android.asPriceText
import com.lorrara.checkout.android.priceToAmount
import com.lorrara.checkout.android.R
import com.lorrara.checkout.android.model.MoneyQuantity
import com.lorrara.checkout.android.ui.compose.BottomArea
import com.lorrara.checkout.android.ui.compose.dinProFamily
import com.lorrara.checkout.android.ui.compose.TopBar
import com.lorrara.checkout.android.ui.compose.Line
import com.lorrara.checkout.android.viewmodel.PayStateQuerying
import com.lorrara.checkout.android.viewmodel.PayStateRecharge
import com.lorrara.checkout.android.viewmodel.PayStateSuccess
import com.lorrara.checkout.android.viewmodel.PayViewModel
import com.lorrara.checkout.android.viewmodel.RechargeReturnPaymentsState
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.i18n.i18nString
import com.lorrara.checkout.core.android.ui.compose.toColor
import com.lorrara.checkout.core.android.ui.compose.noRippleClickable
import com.lorrara.checkout.core.android.ui.compose.TypographyText

/**
 * Renders either the success page or the refund form. dismiss is wired to the top bar's back
 * action, close is wired to its close action and to the success page button, and onRefund receives
 * the amount in minor units.
 */
@Composable
fun RefundContent(
    model: PayViewModel = viewModel(),
    onRefund: (Long) -> Unit,
    onShowRefundInfoDetails: () -> Unit,
    dismiss: () -> Unit,
    close: () -> Unit
) {
    // Until the LiveData emits, the state reads as PayStateRecharge, so the form shows with the
    // refund label.
    val payState by model.refundState.observeAsState(PayStateRecharge)

    if (payState is PayStateSuccess) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_state_success),
                contentDescription = null,
                modifier = Modifier
                    .size(size = 72.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(26.dp))
            TypographyText(
                text = i18nString(R.string.refund_center_success_title),
                style = GlobalConfig.typography.title2,
                color = GlobalConfig.palette.themeTint
            )
            Spacer(modifier = Modifier.height(12.dp))
            TypographyText(
                text = i18nString(R.string.refund_center_success_tip),
                style = GlobalConfig.typography.bodyRegular,
                color = GlobalConfig.palette.tertiary
            )
            // The weighted spacer takes the leftover height, which pushes the close button to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            BottomButton(
                enabled = true,
                text = i18nString(R.string.refund_center_close),
                backgroundColor = GlobalConfig.palette.backgroundShallow.toColor(),
                contentColor = Color(0xB2F5F5F5),
                onClick = { close() }
            )
        }
        // The early return keeps the form from composing under the success page.
        return
    }

    // Both values survive recomposition. The when below rewrites buttonText on every pass, and it
    // forces isEnabled to false in any state other than PayStateRecharge, so only that state keeps
    // the value set by input validation.
    var buttonText by remember { mutableStateOf("") }
    var isEnabled by remember { mutableStateOf(false) }
    when (payState) {
        is PayStateRecharge -> buttonText = i18nString(R.string.refund_center_refund)
        is PayStateQuerying -> {
            buttonText = i18nString(R.string.refund_center_refunding)
            isEnabled = false
        }

        else -> {
            buttonText = i18nString(R.string.refund_center_refund)
            isEnabled = false
        }
    }
    // The detail is read once, not observed. While it is null, the form draws nothing at all.
    val refundDetail = model.refundDetail.value ?: return
    // A missing balance becomes 0, and then 1..0 is an empty range, so the button can never be
    // enabled.
    val minorBalance = refundDetail.refundableBalance?.amount ?: 0L

    var infoIconColor by remember {
        mutableStateOf(GlobalConfig.palette.themeTint.toColor())
    }
    var limitTextColor by remember { mutableStateOf(GlobalConfig.palette.secondary) }
    // Holds the amount in minor units. It starts at 0, so the button stays disabled until the user
    // enters something.
    var amountValue by remember { mutableLongStateOf(0L) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            title = i18nString(R.string.refund_center_refund_title),
            onBack = { dismiss() },
            onClose = { close() }
        )
        Line()
        Spacer(modifier = Modifier.height(16.dp))
        val focusRequester = remember { FocusRequester() }
        // Each accepted edit is converted with the balance's fractional value, or 1 when that is
        // absent, and then checked against the balance.
        RefundInput(
            quantity = model.refundDetail.value?.refundableBalance,
            requester = focusRequester,
            onValueChange = { refundAmountText ->
                amountValue = priceToAmount(
                    refundAmountText,
                    refundDetail.refundableBalance?.fractional ?: 1
                )
                // Only a positive amount up to the refundable balance can be submitted
                isEnabled = amountValue in 1..minorBalance
                infoIconColor = if (amountValue in 0..minorBalance) {
                    // Zero stays in the normal colour even though it cannot be submitted. For a
                    // balance of 500, an amount of 0 disables the button without turning red, 250
                    // enables it, and 600 disables it and switches both the icon and the limit
                    // text to the danger colour.
                    GlobalConfig.palette.themeTint.toColor()
                } else {
                    GlobalConfig.palette.functionalDanger.toColor()
                }
                limitTextColor = if (amountValue in 0..minorBalance) {
                    GlobalConfig.palette.secondary
                } else {
                    GlobalConfig.palette.functionalDanger
                }
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(32.dp))
            // Together with the price text next to it, this label shows the refundable balance,
            // coloured by limitTextColor.
            TypographyText(
                text = i18nString(R.string.refund_center_refund_upper_limit),
                style = GlobalConfig.typography.footnoteMedium,
                color = limitTextColor
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = refundDetail.refundableBalance?.asPriceText().orEmpty(),
                style = TextStyle(
                    color = limitTextColor.toColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = dinProFamily
                ),
                modifier = Modifier.padding(bottom = 2.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))

            // The info icon appears only when the balance has a positive amount. Tapping it calls
            // onShowRefundInfoDetails.
            AnimatedVisibility(
                visible = (refundDetail.refundableBalance?.amount ?: 0L) > 0L,
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 16.dp)
                        .clickable { onShowRefundInfoDetails() },
                    colorFilter = ColorFilter.tint(color = infoIconColor)
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The submit button appears only in the recharge and return-payments states. Any other
        // state, such as querying, hands the bottom area to BottomArea.
        when (payState) {
            is PayStateRecharge, is RechargeReturnPaymentsState -> {
                // Focus is freed before onRefund so the input stops editing when the refund is
                // submitted. The amount sent is the last value computed from the field.
                BottomButton(
                    enabled = isEnabled,
                    text = buttonText,
                    onClick = {
                        focusRequester.freeFocus()
                        onRefund(amountValue)
                    }
                )
            }

            else -> BottomArea(state = payState)
        }
    }
}

/**
 * Keeps its own text state, which the caller cannot reset. Every accepted change, including the
 * "All" shortcut, is reported through onValueChange.
 */
@Composable
private fun RefundInput(quantity: MoneyQuantity?, requester: FocusRequester, onValueChange: (String) -> Unit) {
    var text by remember { mutableStateOf("") }

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(
                color = GlobalConfig.palette.backgroundShallow.toColor(),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The container and indicator colours are transparent so that the rounded background of
        // the enclosing Box shows through.
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = GlobalConfig.palette.themeTint.toColor(),
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent
        )
        // The keyboard type only suggests a number pad, so every edit is also checked here.
        TextField(
            value = text,
            onValueChange = { newText ->
                // Accept only numbers with at most two decimal places
                if (newText.isEmpty() || (newText.all { it in '0'..'9' || it == '.' } && newText.toFloatOrNull() != null)) {
                    // Splitting on the dot separates the whole part from the decimals. "12.34"
                    // becomes ["12", "34"], and "12." becomes ["12", ""].
                    val strings = newText.split(".")
                    // At most two decimal places are allowed. "12.345" fails because its decimal
                    // part has three characters. A rejected edit leaves text unchanged, so the
                    // keystroke has no effect.
                    if (strings.size <= 2 && (strings.size == 1 || strings[1].length <= 2)) {
                        text = newText
                        // The parent receives the same string the field now shows.
                        onValueChange(text)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(56.dp)
                .focusRequester(requester),
            textStyle = TextStyle(
                color = GlobalConfig.palette.primary.toColor(),
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = dinProFamily,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            colors = colors,
            singleLine = true,
            placeholder = {},
            trailingIcon = {
                quantity?.let {
                    // The "All" shortcut is shown only when a balance is available.
                    TypographyText(
                        modifier = Modifier
                            .noRippleClickable {
                                // Fills the field with the balance text directly, without the
                                // typing filter, and reports it so the parent revalidates. This
                                // can bring the amount to exactly the balance.
                                text = quantity.asPriceText(false)
                                onValueChange(text)
                            }
                            .padding(top = 3.dp),
                        style = GlobalConfig.typography.title3,
                        text = i18nString(R.string.refund_center_all),
                        composeColor = GlobalConfig.palette.themeTint.toColor()
                    )
                }
            },
            prefix = {
                Text(
                    text = quantity?.currencySymbol.orEmpty(),
                    style = TextStyle(
                        color = GlobalConfig.palette.primary.toColor(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = dinProFamily
                    ),
                    modifier = Modifier.padding(top = 1.5.dp, end = 12.dp)
                )
            }
        )
    }
}
