/*
 * Pairs a payment slip with identity info and builds the surcharge messages shown during payment.
 * Each builder fills a different string resource with the slip's surcharge total and passes that
 * formatted amount and spannableColor to obtainColorSpan. It then turns the filled string into a
 * Spanned through obtainHtmlSpannedText. The class holds no mutable state, so the builders can be
 * called in any order.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.data

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import com.lorrara.android.cafeteria.ordersystem.service.R
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.PaymentSlipData
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.lorrara.android.cafeteria.utils.extension.text.asPriceTextWithRmbPrefix
import com.lorrara.android.cafeteria.utils.extension.text.obtainColorSpan
import com.lorrara.android.cafeteria.utils.extension.text.obtainHtmlSpannedText
import com.lorrara.checkout.android.identity.android.model.IdentityInfo

data class CreatePaymentSlipResult(
    val paymentSlipData: PaymentSlipData,
    val identityInfo: IdentityInfo
) {
    /**
     * A missing surcharge falls back to 0L, so the tip still renders with a zero amount instead of
     * failing on null.
     */
    fun getSurchargePayingTips(context : Context, spannableColor : Int = DEFAULT_SPANNED_COLOR): Spanned = obtainHtmlSpannedText {
        context.getString(
            R.string.surcharge_paying_tips,
            obtainColorSpan(
                (paymentSlipData.surcharge?.totalPrice ?: 0L).asPriceText(), spannableColor
            )
        )
    }

    /**
     * The merchant-confirm, guest-confirm and guest-wait builders differ from
     * getSurchargePayingTips only in the string resource they fill, and their Spanned return type
     * is inferred.
     */
    fun getSurchargePayingMerchantConfirmMessage(context: Context, spannableColor: Int = DEFAULT_SPANNED_COLOR) = obtainHtmlSpannedText {
        context.getString(
                R.string.surcharge_paying_merchant_confirm_message,
                obtainColorSpan(
                        (paymentSlipData.surcharge?.totalPrice ?: 0L).asPriceText(), spannableColor
                )
        )
    }

    fun getSurchargePayingGuestConfirmMessage(context: Context, spannableColor: Int = DEFAULT_SPANNED_COLOR) = obtainHtmlSpannedText {
        context.getString(
                R.string.surcharge_paying_guest_confirm_message,
                obtainColorSpan(
                        (paymentSlipData.surcharge?.totalPrice ?: 0L).asPriceText(), spannableColor
                )
        )
    }

    fun getSurchargePayingGuestWaitConfirmMessage(context: Context, spannableColor: Int = DEFAULT_SPANNED_COLOR) = obtainHtmlSpannedText {
        context.getString(
                R.string.surcharge_paying_guest_wait_confirm_message,
            obtainColorSpan(
                (paymentSlipData.surcharge?.totalPrice ?: 0L).asPriceText(), spannableColor
            )
        )
    }

    /**
     * This builder formats the amount with asPriceTextWithRmbPrefix, where the other four builders
     * use asPriceText.
     */
    fun getSurchargePaySuccessTips(context: Context, spannableColor: Int = DEFAULT_SPANNED_COLOR) = obtainHtmlSpannedText {
        context.getString(
            R.string.surcharge_pay_success_tips,
            obtainColorSpan(
                (paymentSlipData.surcharge?.totalPrice ?: 0L).asPriceTextWithRmbPrefix(), spannableColor
            )
        )
    }

    companion object {
        /**
         * This is the default highlight color for every builder, and it is parsed once when the
         * companion object is initialized.
         */
        val DEFAULT_SPANNED_COLOR: Int = Color.parseColor("#FBA500")
    }
}
