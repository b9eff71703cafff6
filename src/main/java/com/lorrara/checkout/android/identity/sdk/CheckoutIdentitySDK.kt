package com.lorrara.checkout.android.identity.sdk

import android.content.Context
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.decode
import com.lorrara.checkout.android.identity.android.isCardId
import com.lorrara.checkout.android.identity.android.model.CodeType
import com.lorrara.checkout.android.identity.android.model.IdentityInfo
import com.lorrara.checkout.android.identity.android.model.SourceType
import com.lorrara.checkout.android.identity.android.router.IdentityRouter
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.sdk.CheckoutSdkParam
import com.lorrara.checkout.core.sdk.IdentityRequestAuthentication

/**
 * Turns a code read at the till into the payer's identity: a card id, a third-party payment code
 * (WeChat, Alipay and UnionPay codes, known by length and prefix), or else a member's identity code.
 */
object CheckoutIdentitySDK {

    const val ERROR_NOT_INITIALIZED = 40000
    const val ERROR_NO_CODE = 40001

    /** The cafeteria identities are read for; null until [init]. */
    @Volatile
    private var cafeteriaId: String? = null

    private val PAYMENT_CODES = listOf(
        Regex("1[0-5]\\d{16}"),          // WeChat
        Regex("(2[5-9]|30)\\d{14,22}"),  // Alipay
        Regex("62\\d{17}"),              // UnionPay
    )

    fun init(
        context: Context,
        param: CheckoutSdkParam,
        cafeteriaId: String,
        cafeteriaIdType: String,
        requestAuthentication: IdentityRequestAuthentication,
        language: String,
    ) {
        this.cafeteriaId = cafeteriaId
        GlobalConfig.language = language
    }

    /**
     * Calls back once, before returning: with the identity, or with an [IdentityError] when the SDK
     * isn't set up or the code is blank.
     */
    fun requestIdentity(
        router: IdentityRouter<*>,
        code: String,
        reader: Reader,
        language: String,
        successCallback: (IdentityInfo) -> Unit,
        failureCallback: (IdentityError) -> Unit,
    ) {
        val cafeteriaId = cafeteriaId
            ?: return failureCallback(IdentityError(ERROR_NOT_INITIALIZED, "身份识别服务未初始化"))
        GlobalConfig.language = language
        val decodedCode = reader.decode(code)
        val identityInfo = when {
            decodedCode.isEmpty() -> null
            reader.isCardId(code) ->
                IdentityInfo(decodedCode, cafeteriaId, SourceType.IDENTITY, CodeType.CARD)
            PAYMENT_CODES.any { decodedCode.matches(it) } ->
                IdentityInfo(decodedCode, cafeteriaId, SourceType.PAYMENT, CodeType.PAYMENT_CODE)
            else ->
                IdentityInfo(decodedCode, cafeteriaId, SourceType.IDENTITY, CodeType.IDENTITY_CODE)
        }
        if (identityInfo == null) {
            failureCallback(IdentityError(ERROR_NO_CODE, "未读取到付款码"))
        } else {
            successCallback(identityInfo)
        }
    }
}

class IdentityError(val errorCode: Int, val message: String)
