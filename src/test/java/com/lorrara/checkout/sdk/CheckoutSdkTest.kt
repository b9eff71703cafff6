/*
 * Runs CheckoutSDK payments and result queries against the session, slip and payment data held by
 * StandInServer. setUp resets the server, stores one valid session "tok" and four unpaid 1500
 * slips, and calls CheckoutSDK.init last. pay and query block on waitFor until a callback supplies
 * the result code, and request checks that completeCallback agrees with the success callback. The
 * tests cover a paid slip, the refusal codes, and a card read handed to the POS page while it
 * waits.
 */
package com.lorrara.checkout.sdk

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.decode
import com.lorrara.checkout.android.merchant.pos.KeyEventInterface
import com.lorrara.checkout.android.merchant.pos.PosUiDependency
import com.lorrara.checkout.android.merchant.router.PosRouter
import com.lorrara.checkout.android.merchant.router.VendorMachineRouter
import com.lorrara.checkout.core.sdk.CallerType
import com.lorrara.checkout.core.sdk.CheckoutSdkParam
import com.lorrara.checkout.core.sdk.ConfigAuthentication
import com.lorrara.checkout.core.sdk.DeviceInfo
import com.lorrara.checkout.core.sdk.DeviceName
import com.lorrara.checkout.core.sdk.ServerEnvironment
import com.lorrara.checkout.core.sdk.UserType
import com.lorrara.test.StandInServer
import com.lorrara.test.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Shared with IdentityTest, which sits in the same package. It names a WANG_POS device, a timeout
 * of 10 and the release server environment.
 */
internal fun checkoutSdkParam() = CheckoutSdkParam(
    deviceInfo = DeviceInfo("device-1", DeviceName.WANG_POS, "0.50.0_2a5b384"),
    authentication = ConfigAuthentication(
        "mct-mobile-pos", "4be0d0c35a8e4f6d9c7a21e8b6f3d190", CallerType.OTHER, UserType.CAFETERIA
    ),
    timeout = 10,
    serverEnvironment = ServerEnvironment.RELEASE,
)

/** CheckoutSDK against the stand-in checkout server (stubs/server/routes_checkout.py). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutSdkTest {

    @Before
    fun setUp() {
        StandInServer.reset()
        // The session's expiry lies far in the future, so "tok" stays valid. Any other user token
        // has no session.
        StandInServer.putState("sessions", """{"tok": {"account": "zhangwei", "expiresAt": 9999999999999}}""")
        // The four slips differ only in their code. S1 can pay, S2's code is unknown, S3's code is
        // short of funds, and S4 has an empty code, so its payment must come from the POS page.
        StandInServer.putState(
            "paymentSlips", """{
            "S1": {"slipID": "S1", "orderNo": "O1", "amount": 1500, "code": "286712345678901234", "paymentSlipToken": "T1", "status": "UNPAID"},
            "S2": {"slipID": "S2", "orderNo": "O2", "amount": 1500, "code": "999999", "paymentSlipToken": "T2", "status": "UNPAID"},
            "S3": {"slipID": "S3", "orderNo": "O3", "amount": 1500, "code": "134567890123456789", "paymentSlipToken": "T3", "status": "UNPAID"},
            "S4": {"slipID": "S4", "orderNo": "O4", "amount": 1500, "code": "", "paymentSlipToken": "T4", "status": "UNPAID"}
            }"""
        )
        // init runs after the server state is in place.
        CheckoutSDK.init(RuntimeEnvironment.getApplication(), checkoutSdkParam())
    }

    @Test
    fun payingChargesTheSlipsCodeAndMarksTheOrderPaid() {
        assertEquals(0, pay(VendorMachineRouter, "S1", "T1"))
        // A successful payment records the order against its slip and amount, and lowers the
        // code's balance to 33500.
        assertTrue(StandInServer.state("paidOrders").contains(""""O1": {"slipID": "S1", "amount": 1500"""))
        assertTrue(StandInServer.state("paymentCodes").contains(""""code": "286712345678901234", "owner": "王芳", "type": "wallet", "balance": 33500"""))
        assertEquals(0, query("S1", "T1"))
    }

    @Test
    fun refusalsComeBackWithTheirCodes() {
        assertEquals(20001, pay(VendorMachineRouter, "S2", "T2"))   // unknown code
        assertEquals(20001, query("S2", "T2"))
        assertEquals(20002, pay(VendorMachineRouter, "S3", "T3"))   // 800 fen < 1500
        // A wrong slip token is refused with 20006.
        assertEquals(20006, pay(VendorMachineRouter, "S1", "wrong"))
        // A user token without a session is refused with CODE_TOKEN_INVALID.
        assertEquals(CheckoutSDK.CODE_TOKEN_INVALID, pay(VendorMachineRouter, "S1", "T1", userToken = "expired"))
        // No refusal paid S1, so its query returns 20004 and paidOrders stays "null".
        assertEquals(20004, query("S1", "T1"))
        assertEquals("null", StandInServer.state("paidOrders"))
    }

    @Test
    fun aCodeReadWhileThePosPageWaitsIsHandedToThePayment() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var scannerStarted = false
        // Starting the scanner only sets a flag, and the key-event handler consumes nothing.
        PosRouter.register(
            activity, PosUiDependency(activity, { scannerStarted = true }, KeyEventInterface { false }), activity
        )
        var result: Int? = null
        request(PosRouter, "S4", "T4") { result = it }
        // The test waits until the page has started its scanner, and then checks that the page is
        // showing, before a code is fed.
        waitFor { scannerStarted }
        assertTrue(PosRouter.isShowing.value)

        // The card's decimal reader output is decoded and passed in as keyboard input, as a wedge
        // reader would type it.
        PosRouter.onKeyboardInput(Reader.Reader10H10D.decode("2712847316"))   // card A1B2C3D4
        waitFor { result != null }
        assertEquals(0, result)
        // After the card pays, the page must close.
        assertFalse(PosRouter.isShowing.value)
        assertTrue(StandInServer.state("paymentCards").contains(""""cardNo": "A1B2C3D4", "owner": "周杰", "type": "employeeCard", "balance": 10500"""))
        controller.destroy()
    }

    private fun pay(router: Router, slip: String, slipToken: String, userToken: String = "tok"): Int {
        var result: Int? = null
        // request returns at once, so pay blocks on waitFor until the completion code arrives.
        request(router, slip, slipToken, userToken) { result = it }
        waitFor { result != null }
        return result!!
    }

    private fun request(router: Router, slip: String, slipToken: String, userToken: String = "tok", done: (Int) -> Unit) {
        var succeeded = false
        CheckoutSDK.requestPayment(
            router, slip, RequestAuthentication(userToken, "mch", "nonce", "0", "sig", slipToken), "zh-CN",
            successCallback = { _, _ -> succeeded = true },
            failureCallback = { _, _ -> },
            completeCallback = { code, _ -> assertEquals(code == 0, succeeded); done(code) },
        )
    }

    private fun query(slip: String, slipToken: String): Int {
        var result: Int? = null
        // Queries always go through PosRouter. Success maps to 0, and a failure passes on its
        // code.
        CheckoutSDK.queryPaymentResult(
            PosRouter, slip, RequestAuthentication("tok", "mch", "nonce", "0", "sig", slipToken), "zh-CN",
            successCallback = { result = 0 },
            failureCallback = { code, _ -> result = code },
        )
        waitFor { result != null }
        return result!!
    }
}
