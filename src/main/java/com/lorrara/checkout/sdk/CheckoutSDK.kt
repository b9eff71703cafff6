package com.lorrara.checkout.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.sdk.CheckoutSdkParam
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Pays a payment slip and asks for its result at the checkout server. Every request runs through a
 * [Router], whose page shows meanwhile; callbacks come on the main thread.
 *
 * Result codes: 0 paid; 10000 the user's token was refused; 30000 the result is not known yet
 * (processing, or the server failed); 30001 the network failed, so the result is unknown; 30010
 * the page waiting for the payer's code closed; 40000 not set up; any other code is the server's
 * refusal (unknown code, balance too low, ...).
 */
object CheckoutSDK {

    const val CODE_SUCCESS = 0
    const val CODE_TOKEN_INVALID = 10000
    const val CODE_RESULT_UNKNOWN = 30000
    const val CODE_NETWORK_ERROR = 30001
    const val CODE_PAGE_CLOSED = 30010
    const val CODE_NOT_INITIALIZED = 40000

    internal const val PAY_PATH = "/checkout/v1/payment/pay"
    internal const val QUERY_PATH = "/checkout/v1/payment/query"

    private const val STATUS_PAID = "PAID"
    private const val STATUS_WAIT_CODE = "WAIT_CODE"

    private class Session(val param: CheckoutSdkParam, val client: OkHttpClient)

    @Volatile
    private var session: Session? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    fun init(context: Context, param: CheckoutSdkParam) {
        val client = OkHttpClient.Builder()
            .callTimeout(param.timeout.toLong(), TimeUnit.SECONDS)
            .build()
        session = Session(param, client)
    }

    /**
     * Pays the slip with the code it was created with. When the server asks for the payer's code
     * (the slip has none), the router's page waits for one ([Router.onKeyboardInput]) up to the
     * timeout. Then success or failure is called, and complete always, with the code.
     */
    fun requestPayment(
        router: Router,
        paymentSlipID: String,
        requestAuthentication: RequestAuthentication,
        language: String,
        successCallback: (String, String) -> Unit,
        failureCallback: (Int, String) -> Unit,
        completeCallback: (Int, String) -> Unit,
    ) {
        request(router, language, call = { session ->
            var slipRequest = requestAuthentication.toSlipRequest(paymentSlipID)
            var answer = session.post(PAY_PATH, slipRequest, requestAuthentication, language)
            while (answer.code == CODE_SUCCESS && answer.data?.status == STATUS_WAIT_CODE) {
                val code = router.awaitCode(TimeUnit.SECONDS.toMillis(session.param.timeout.toLong()))
                    ?: return@request Answer(CODE_PAGE_CLOSED, "收银台已关闭，请查询支付结果")
                slipRequest = slipRequest.copy(code = code)
                answer = session.post(PAY_PATH, slipRequest, requestAuthentication, language)
            }
            answer
        }) { code, message ->
            if (code == CODE_SUCCESS) successCallback(paymentSlipID, message) else failureCallback(code, message)
            completeCallback(code, message)
        }
    }

    /** Asks whether the slip was paid: success when it was, failure with the code otherwise. */
    fun queryPaymentResult(
        router: Router,
        paymentSlipID: String,
        requestAuthentication: RequestAuthentication,
        language: String,
        successCallback: (String) -> Unit,
        failureCallback: (Int, String) -> Unit,
    ) {
        request(router, language, call = { session ->
            session.post(QUERY_PATH, requestAuthentication.toSlipRequest(paymentSlipID), requestAuthentication, language)
        }) { code, message ->
            if (code == CODE_SUCCESS) successCallback(paymentSlipID) else failureCallback(code, message)
        }
    }

    /**
     * Runs the call with the router's page showing, then hands (code, message) to deliver on the
     * main thread.
     */
    private fun request(
        router: Router,
        language: String,
        call: suspend (Session) -> Answer,
        deliver: (Int, String) -> Unit,
    ) {
        GlobalConfig.language = language
        val session = session
        if (session == null) {
            mainHandler.post { deliver(CODE_NOT_INITIALIZED, "收银台未初始化") }
        } else {
            router.open()
            scope.launch {
                val answer = try {
                    call(session)
                } finally {
                    router.close()
                }
                val (code, message) = answer.toResult()
                mainHandler.post { deliver(code, message) }
            }
        }
    }

    private fun Answer.toResult(): Pair<Int, String> = when {
        code != CODE_SUCCESS -> code to message
        data?.status == STATUS_PAID -> CODE_SUCCESS to message
        else -> CODE_RESULT_UNKNOWN to message.ifEmpty { "支付处理中" }
    }

    private fun RequestAuthentication.toSlipRequest(paymentSlipID: String) = SlipRequest(
        paymentSlipID = paymentSlipID,
        mchID = mchID,
        nonceStr = nonceStr,
        timestamp = timestamp,
        signature = signature,
        paymentSlipToken = paymentSlipToken,
    )

    private fun Session.post(
        path: String,
        slipRequest: SlipRequest,
        requestAuthentication: RequestAuthentication,
        language: String,
    ): Answer {
        val authentication = param.authentication
        val httpRequest = Request.Builder()
            .url(param.serverEnvironment.baseUrl + path)
            .header("Authorization", "Bearer ${requestAuthentication.userCredential}")
            .header("X-Client-Id", authentication.clientId)
            .header("X-Client-Secret", authentication.clientSecret)
            .header("X-Device-Id", param.deviceInfo.deviceId)
            .header("Accept-Language", language)
            .post(json.encodeToString(slipRequest).toRequestBody("application/json".toMediaType()))
            .build()
        return try {
            client.newCall(httpRequest).execute().use { response ->
                when {
                    response.code == 401 -> Answer(CODE_TOKEN_INVALID, "登录已失效")
                    !response.isSuccessful -> Answer(CODE_RESULT_UNKNOWN, "支付结果未知 (HTTP ${response.code})")
                    else -> json.decodeFromString<Answer>(response.body!!.string())
                }
            }
        } catch (e: IOException) {
            Answer(CODE_NETWORK_ERROR, "网络异常，支付结果未知")
        } catch (e: IllegalArgumentException) {
            Answer(CODE_RESULT_UNKNOWN, "支付结果未知")
        }
    }
}

@Serializable
internal data class SlipRequest(
    val paymentSlipID: String,
    val mchID: String,
    val nonceStr: String,
    val timestamp: String,
    val signature: String,
    val paymentSlipToken: String,
    val code: String? = null,
)

@Serializable
internal data class Answer(val code: Int, val message: String = "", val data: AnswerData? = null)

@Serializable
internal data class AnswerData(val paymentSlipID: String = "", val status: String = "")
