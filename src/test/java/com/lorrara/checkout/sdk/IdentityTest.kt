/*
 * Checks the card-number decoding in Reader and how CheckoutIdentitySDK classifies codes. Both
 * reader formats of one card must give the same eight-digit uppercase hex id, while a long numeric
 * code is only trimmed. After init, requestIdentity must label a card as CARD, an 18-digit code as
 * PAYMENT_CODE and a 16-digit code as IDENTITY_CODE, and must reject blank input with
 * ERROR_NO_CODE.
 */
package com.lorrara.checkout.sdk

import android.app.Application
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.decode
import com.lorrara.checkout.android.identity.android.model.CodeType
import com.lorrara.checkout.android.identity.android.model.IdentityInfo
import com.lorrara.checkout.android.identity.android.model.SourceType
import com.lorrara.checkout.android.identity.android.router.PosIdentityRouter
import com.lorrara.checkout.android.identity.sdk.CheckoutIdentitySDK
import com.lorrara.checkout.core.sdk.IdentityRequestAuthentication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityTest {

    @Test
    fun aCardGivesOneIdByNfcAndByKeyboardReaderAndCodesAreOnlyTrimmed() {
        // Reader10H uppercases hex input. Reader10H10D turns a ten-digit decimal into eight hex
        // digits, so 123 becomes 0000007B, and leaves an 18-digit code as it is apart from
        // trimming spaces and the newline.
        assertEquals("A1B2C3D4", Reader.Reader10H.decode("a1b2c3d4"))
        assertEquals("A1B2C3D4", Reader.Reader10H10D.decode("2712847316"))
        assertEquals("0000007B", Reader.Reader10H10D.decode("0000000123"))
        assertEquals("134567890123456789", Reader.Reader10H10D.decode(" 134567890123456789\n"))
    }

    @Test
    fun identityTellsCardsPaymentCodesAndMemberCodesApart() {
        // The id passed here comes back as the second field of each IdentityInfo.
        CheckoutIdentitySDK.init(
            RuntimeEnvironment.getApplication(), checkoutSdkParam(), "7300000001001",
            cafeteriaIdType = "cafeteria", IdentityRequestAuthentication("token"), language = "zh-CN"
        )
        assertEquals(
            IdentityInfo("A1B2C3D4", "7300000001001", SourceType.IDENTITY, CodeType.CARD),
            identify("2712847316", Reader.Reader10H10D)
        )
        assertEquals(
            IdentityInfo("134567890123456789", "7300000001001", SourceType.PAYMENT, CodeType.PAYMENT_CODE),
            identify("134567890123456789", Reader.Reader10H10D)
        )
        assertEquals(
            IdentityInfo("8800123456789012", "7300000001001", SourceType.IDENTITY, CodeType.IDENTITY_CODE),
            identify("8800123456789012", Reader.Reader10H10D)
        )
        // Blank input must end in the failure callback with ERROR_NO_CODE.
        assertEquals(CheckoutIdentitySDK.ERROR_NO_CODE, identify("  ", Reader.Reader10H10D))
    }

    /** The identity, or the error code. */
    private fun identify(code: String, reader: Reader): Any {
        // result is read straight after requestIdentity with no wait, so a callback that has not
        // run by then makes result!! throw.
        var result: Any? = null
        CheckoutIdentitySDK.requestIdentity(
            PosIdentityRouter, code, reader, "zh-CN",
            successCallback = { result = it },
            failureCallback = { result = it.errorCode },
        )
        return result!!
    }
}
