/*
 * Runs an order payment through the Checkout SDKs and the order backend. createPaymentSlip first
 * waits for an identity result from CheckoutIdentitySDK, then posts a payment slip carrying that
 * identity to the backend. The returned CreatePaymentSlipResult is the state handed back into pay,
 * refreshPaymentResult or confirmCancelOrderService. pay opens the Checkout payment and
 * refreshPaymentResult queries its outcome, both through requestCheckout, which picks a router for
 * the project type, attaches the SSO token and retries once after a token refresh. Each success
 * path then syncs the slip with the backend and fetches the order's ticket to build an
 * OrderPayResult.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.checkout

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.ordersystem.service.core.withIdentityInfoOrderConfig
import com.lorrara.android.cafeteria.ordersystem.service.core.withPayParams
import com.lorrara.android.cafeteria.ordersystem.service.core.withPaymentOrderConfig
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemServiceExtraInfo
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentException
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.ConfirmCancelOrderService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.OrderPayResult
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayInfo
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayParams
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.PayService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.RefreshPaymentService
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.isMemberPay
import com.lorrara.android.cafeteria.ordersystem.service.payment.data.CreatePaymentSlipResult
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import com.lorrara.android.cafeteria.projecttype.ProjectType
import com.lorrara.android.cafeteria.settingrecord.group.authToken
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup
import com.lorrara.android.cafeteria.user.UserService
import com.lorrara.android.cafeteria.utils.safeResume
import com.lorrara.android.cafeteria.utils.safeResumeWithException
import com.lorrara.checkout.android.identity.android.Reader
import com.lorrara.checkout.android.identity.android.model.IdentityInfo
import com.lorrara.checkout.android.identity.sdk.CheckoutIdentitySDK
import com.lorrara.checkout.sdk.CheckoutSDK
import com.lorrara.checkout.sdk.Router
import com.lorrara.checkout.sdk.RequestAuthentication
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Checkout failure code that isTokenInvalid matches; requestCheckout answers it with one forced
 * token refresh and a retry.
 */
private const val CHECKOUT_TOKEN_INVALID_ERROR_CODE = 10000

@Singleton
class CheckoutPaymentService @Inject constructor(
  retrofit: Retrofit,
  private val mcSystemSettingsGroup: McSystemSettingsGroup,
  extraInfo: OrderSystemServiceExtraInfo,
  private val queryOrderStatusService: QueryOrderStatusService,
  internal val mcLogger: MCLogger,
  private val isDebug: Boolean,
  private val userService: UserService,
) : PayService, RefreshPaymentService, ConfirmCancelOrderService {

  private val checkoutPaymentApi = retrofit.create(CheckoutPaymentApi::class.java)

  /**
   * Read once at construction; it decides which identity and payment routers every request in this
   * service uses.
   */
  private val projectType: ProjectType = extraInfo.projectType

  /**
   * Wrapped in runCatching, so a failed identity read or slip creation comes back as a failed
   * Result instead of being thrown. An identity failure ends the method before any slip is
   * requested.
   */
  override suspend fun createPaymentSlip(
    payParams: PayParams,
    surchargeRecordID: String?,
  ): Result<CreatePaymentSlipResult> = runCatching {
    val reader = payParams.payInfo.reader
    val orderData = payParams.orderData
    val orderId = orderData.orderNo
    val payInfo = payParams.payInfo
    /* 打开 Checkout 身份二维码扫码服务，等待扫码结果 */
    val identityInfo = createIdentityRequest(payParams, code = payInfo.code, reader = reader)
    /* 获取 Checkout 支付签名信息，创建支付单 */
    val paymentSlipData = createPaymentSlip(payParams, orderId, identityInfo, payInfo, surchargeRecordID)
    // Both halves are needed later: the slip data for the Checkout calls and the sync, and the
    // identity's sourceType for the member-pay flag.
    CreatePaymentSlipResult(paymentSlipData, identityInfo)
  }

  override suspend fun pay(
    payParams: PayParams,
    createPaymentSlipResult: CreatePaymentSlipResult,
  ): Result<OrderPayResult> = runCatching {
    /* 点开 Checkout 支付页面，等待 Checkout 支付结果 */
    val paymentSlipData = createPaymentSlipResult.paymentSlipData
    // Returns normally only when the completion code is 0. Any other code throws, which skips
    // handleCheckoutSuccess and fails the Result.
    requestCheckoutPayment(payParams, paymentSlipData)
    /* 请求成功，通知后端已经支付，返回取餐号数据 */
    val identityInfo = createPaymentSlipResult.identityInfo
    handleCheckoutSuccess(payParams, paymentSlipData, identityInfo)
  }

  override suspend fun refreshPaymentResult(
    payParams: PayParams,
    createPaymentSlipResult: CreatePaymentSlipResult,
  ): Result<OrderPayResult> = runCatching {
    mcLogger.withPayParams(payParams).i("refreshPaymentResult with checkout")
    /* 查询 Checkout 订单结果，等待 Checkout 查询订单结果 */
    val paymentSlipData = createPaymentSlipResult.paymentSlipData
    // Returns only after the SDK's success callback, or a failure callback with code 0. Otherwise
    // it throws, so the backend is not notified.
    queryPaymentResult(payParams, paymentSlipData)
    /* 查询成功，通知后端已经支付，返回取餐号数据 */
    val identityInfo = createPaymentSlipResult.identityInfo
    handleCheckoutSuccess(payParams, paymentSlipData, identityInfo)
  }

  override suspend fun confirmCancelOrderService(
    payParams: PayParams,
    createPaymentSlipResult: CreatePaymentSlipResult,
  ): Result<OrderPayResult> = runCatching {
    mcLogger.withPayParams(payParams).i("confirmCancelOrderService with checkout")
    val orderId = payParams.orderData.orderNo
    val paymentSlipData = createPaymentSlipResult.paymentSlipData
    val paymentSlipID = paymentSlipData.slipID
    // A sync failure that reaches syncCheckoutPaymentSlip's onFailure is only logged there, so the
    // ticket query below still runs.
    syncCheckoutPaymentSlip(payParams, orderId, paymentSlipID)

    val isMemberPay = createPaymentSlipResult.identityInfo.sourceType.isMemberPay()
    // getOrThrow turns a failed ticket query into the failure of the whole Result, which the
    // onFailure below then logs.
    val ticket = queryOrderStatusService.queryOrderPaidAndTicket(orderId).getOrThrow()
    OrderPayResult(isMemberPay, ticket)
  }.onFailure { e ->
    mcLogger.withPayParams(payParams).e(e, "confirmCancelOrderService with checkout failed")
  }

  private suspend fun syncCheckoutPaymentSlip(
    payParams: PayParams,
    orderId: String,
    paymentSlipId: String,
  ) {
    val syncPaymentSlipRequest = SyncPaymentSlipRequest(orderId, paymentSlipId)
    mcLogger.withPayParams(payParams).i("syncCheckoutPaymentSlipRequest")
    // dataOrThrow turns an unsuccessful ApiResponse into an exception so it lands in onFailure.
    // The Result is then discarded, so this method does not rethrow a failure that remains in it.
    runCatching { checkoutPaymentApi.syncCheckoutPaymentSlip(syncPaymentSlipRequest).dataOrThrow() }
      .checkNetworkRequestException()
      .onSuccess {
        mcLogger.withPayParams(payParams).i("syncCheckoutPaymentSlip success")
      }
      .onFailure {
        mcLogger.withPayParams(payParams).e(it, "syncCheckoutPaymentSlip failed")
      }
  }

  /**
   * Adapts the callback-based identity SDK to a suspend call. It resumes with the IdentityInfo on
   * success, or with a CheckoutSdkException whose paymentSlipID is null, because no slip exists
   * yet at this stage.
   */
  private suspend fun createIdentityRequest(
    payParams: PayParams,
    code: String,
    reader: Reader,
  ) = suspendCancellableCoroutine<IdentityInfo> { cont ->
    val checkoutIdentityRouter = projectType.toCheckoutIdentityRouter(
      payParams.isBuffetMode,
      isDebug,
    )
    mcLogger.withPayParams(payParams) { mapOf("router" to checkoutIdentityRouter.javaClass.simpleName) }
      .i("checkout identity request")
    CheckoutIdentitySDK.requestIdentity(
      router = checkoutIdentityRouter,
      code = code,
      reader = reader,
      language = payParams.language,
      successCallback = { identityInfo ->
        mcLogger.withIdentityInfoOrderConfig(payParams, identityInfo).i("checkout identity success")
        cont.safeResume(identityInfo)
      },
      failureCallback = { error ->
        val e = PaymentException.CheckoutSdkException(
          checkoutFailureCode = error.errorCode,
          checkoutErrorMessage = error.message,
          paymentSlipID = null,
        )
        mcLogger.withPayParams(payParams).e(e, "checkout identity failed: code = $code, message = ${error.message}")
        cont.safeResumeWithException(e)
      },
    )
  }

  /**
   * Returns the backend's PaymentSlipData. Otherwise it throws either
   * NeedToConfirmPaymentAmountException, when the backend asks for a surcharge confirmation, or
   * OrderBackendException for every other failure.
   */
  private suspend fun createPaymentSlip(
    payParams: PayParams,
    orderId: String,
    identityInfo: IdentityInfo,
    payInfo: PayInfo,
    surchargeRecordID: String?,
  ): PaymentSlipData {
    return runCatching {
      mcLogger.withIdentityInfoOrderConfig(payParams, identityInfo).i("createPaymentSlipRequest")
      val price = payInfo.price
      // amount and price both carry payInfo.price; price also gets a fixed "CNY" currency. For
      // example, a price of 1250 gives amount 1250 and price PaymentAmount(1250, "CNY").
      val paymentAmount = PaymentAmount(
        amount = price,
        currency = "CNY",
      )
      // The identity fields identify the payer. surcharge stays null when the caller passes no
      // surcharge record ID.
      val createPaymentSlipRequest = PaymentSlipRequest(
        orderNo = orderId,
        amount = price,
        price = paymentAmount,
        codeType = identityInfo.codeType,
        code = identityInfo.decodedCode,
        paySource = identityInfo.sourceType,
        surcharge = surchargeRecordID
      )
      checkoutPaymentApi.createPaymentSlip(createPaymentSlipRequest).dataOrThrow()
    }.checkNetworkRequestException()
      .apply {
        onSuccess { paymentSlipData ->
          mcLogger.withPaymentOrderConfig(payParams, paymentSlipData.slipID).i("createPaymentSlip success")
        }
        onFailure {
          mcLogger.withPayParams(payParams).e(it, "createPaymentSlip failed")
        }
      }
      .getOrElse { th ->
        if (th is McApiException && th.code == NEED_CONFIRM_SURCHARGE_ERROR_CODE) {
          val ticket = th.data as? PaymentSlipData
          ticket?.surcharge?.let {
            throw PaymentException.NeedToConfirmPaymentAmountException(
              CreatePaymentSlipResult(ticket, identityInfo)
            )
          }
        }
        // The original exception is kept as the cause, and its localized message is embedded in
        // the text.
        throw PaymentException.OrderBackendException(
          message = "支付单创建失败 (${th.localizedMessage})",
          cause = th,
        )
      }
  }

  /**
   * Only completeCallback resumes the coroutine; the success and failure callbacks only log. The
   * outcome is therefore decided by the completion code through resumeCheckoutResult.
   */
  private suspend fun requestCheckoutPayment(payParams: PayParams, paymentSlipData: PaymentSlipData) {
    requestCheckout(payParams, paymentSlipData, CheckoutRequestType.Pay) { checkoutRouter, ssoToken ->
      suspendCancellableCoroutine { cont ->
        CheckoutSDK.requestPayment(
          router = checkoutRouter,
          paymentSlipID = paymentSlipData.slipID,
          requestAuthentication = paymentSlipData.generateRequestAuthentication(ssoToken),
          language = payParams.language,
          successCallback = { _, _ ->
            mcLogger.withPayParams(payParams).i("checkout ${CheckoutRequestType.Pay.name} success")
          },
          failureCallback = { code, message ->
            mcLogger.withPayParams(payParams).e("checkout ${CheckoutRequestType.Pay.name} failed: code = $code, message = $message")
          },
          completeCallback = { code, message ->
            mcLogger.withPayParams(payParams).i("checkout  ${CheckoutRequestType.Pay.name} complete: code = $code, message = $message")
            cont.resumeCheckoutResult(CheckoutResultWrapper(code, message), paymentSlipData)
          },
        )
      }
    }
  }

  /**
   * Here successCallback resumes directly, while failureCallback maps its code through
   * resumeCheckoutResult. A failure code of 30000, 30001 or 30010 therefore becomes
   * NeedToQueryException.
   */
  private suspend fun queryPaymentResult(payParams: PayParams, paymentSlipData: PaymentSlipData) {
    requestCheckout(payParams, paymentSlipData, CheckoutRequestType.QueryResult) { checkoutRouter, ssoToken ->
      suspendCancellableCoroutine { cont ->
        CheckoutSDK.queryPaymentResult(
          router = checkoutRouter,
          paymentSlipID = paymentSlipData.slipID,
          requestAuthentication = paymentSlipData.generateRequestAuthentication(ssoToken),
          language = payParams.language,
          successCallback = { _ ->
            mcLogger.withPayParams(payParams).i("checkout ${CheckoutRequestType.QueryResult.name} success")
            cont.safeResume(Unit)
          },
          failureCallback = { code, message ->
            mcLogger.withPayParams(payParams).e("checkout ${CheckoutRequestType.QueryResult.name} failed: code = $code, message = $message")
            cont.resumeCheckoutResult(CheckoutResultWrapper(code, message), paymentSlipData)
          },
        )
      }
    }
  }

  /**
   * 执行 Checkout 请求，若 SSO token 失效则强制刷新 token 后重试
   */
  private suspend fun requestCheckout(
    payParams: PayParams,
    paymentSlipData: PaymentSlipData,
    checkoutRequestType: CheckoutRequestType,
    checkoutBlock: suspend (Router, String) -> Unit,
  ) {
    // Counts forced refreshes. Because a refresh is allowed only while attempt is 0, checkoutBlock
    // runs at most twice.
    var attempt = 0
    // Each pass rebuilds the router and rereads authToken, so a retry after forceRefreshToken
    // sends the new token. The loop ends on success, on a failure that is not an
    // invalid-token error, or on an invalid-token error that persists after one refresh.
    while (true) {
      runCatching {
        val checkoutRouter = projectType.toCheckoutPaymentRouter(
          payParams.isBuffetMode,
          isDebug,
        )
        mcLogger.withPaymentOrderConfig(payParams, paymentSlipData.slipID) {
          mapOf("router" to checkoutRouter.javaClass.simpleName)
        }.i("checkout ${checkoutRequestType.name} request")

        // Read inside the loop, so the pass after forceRefreshToken picks up whatever token the
        // settings hold by then.
        val ssoToken = mcSystemSettingsGroup.authToken()
        mcLogger.withPayParams(payParams).i("checkout ${checkoutRequestType.name} sso token obtained")
        checkoutBlock(checkoutRouter, ssoToken)
      }.onFailure { throwable ->
        if (throwable.isTokenInvalid() && attempt == 0) {
          attempt++
          mcLogger.withPayParams(payParams).i("checkout ${checkoutRequestType.name} sso token invalid, refreshing!, attempt = $attempt")
          // This call sits outside runCatching, so an exception from the refresh propagates
          // straight out of requestCheckout.
          userService.forceRefreshToken()
        } else {
          // onFailure is inline, so this throw leaves the while loop and the method.
          throw throwable
        }
      }.onSuccess {
        // Non-local return from the inline onSuccess lambda; it is the only normal exit from the
        // loop.
        return
      }
    }
  }

  /**
   * Shared finish for pay and refreshPaymentResult. A failed sync is only logged, but a failed
   * ticket query throws and fails the caller's Result.
   */
  private suspend fun handleCheckoutSuccess(
    payParams: PayParams,
    paymentSlipData: PaymentSlipData,
    identityInfo: IdentityInfo,
  ): OrderPayResult {
    syncCheckoutPaymentSlip(payParams, payParams.orderData.orderNo, paymentSlipData.slipID)
    val isMemberPay = identityInfo.sourceType.isMemberPay()
    val ticket = getTicketInfo(payParams.orderData.orderNo)
    return OrderPayResult(isMemberPay, ticket)
  }

  /**
   * An exception counts as an invalid token only when it is a CheckoutSdkException whose
   * checkoutFailureCode equals CHECKOUT_TOKEN_INVALID_ERROR_CODE.
   */
  private fun Throwable.isTokenInvalid(): Boolean {
    return this is PaymentException.CheckoutSdkException && checkoutFailureCode.isTokenInvalidErrorCode
  }

  private suspend fun getTicketInfo(orderId: String): TicketData {
    return queryOrderStatusService.queryOrderPaidAndTicket(orderId).getOrThrow()
  }

  /**
   * Combines the SSO token, sent as userCredential, with the merchant, nonce, timestamp, signature
   * and slip-token fields that createPaymentSlip returned.
   */
  internal fun PaymentSlipData.generateRequestAuthentication(ssoToken: String): RequestAuthentication {
    return RequestAuthentication(
      userCredential = ssoToken,
      mchID = mchID,
      nonceStr = nonceStr,
      timestamp = timestamp,
      signature = signature,
      paymentSlipToken = paymentSlipToken,
    )
  }

  /**
   * Code 0 resumes with Unit. Codes 30000, 30001 and 30010 resume with NeedToQueryException
   * wrapping a CheckoutSdkException. Any other code, for example 10000, resumes with the
   * CheckoutSdkException itself, carrying the slip ID; requestCheckout then treats it as an
   * invalid token.
   */
  internal fun CancellableContinuation<Unit>.resumeCheckoutResult(
    checkoutResultWrapper: CheckoutResultWrapper,
    paymentSlipData: PaymentSlipData,
  ) {
    val code = checkoutResultWrapper.code
    if (code == 0) {
      safeResume(Unit)
    } else {
      val ex = PaymentException.CheckoutSdkException(
        checkoutFailureCode = code,
        checkoutErrorMessage = checkoutResultWrapper.message,
        paymentSlipID = paymentSlipData.slipID,
      )
      when (code) {
        30000 -> {
          safeResumeWithException(PaymentException.NeedToQueryException(ex.message, ex))
        }
        30001 -> {
          safeResumeWithException(PaymentException.NeedToQueryException(ex.message, ex))
        }
        30010 -> {
          safeResumeWithException(PaymentException.NeedToQueryException(ex.message, ex))
        }
        else -> {
          safeResumeWithException(ex)
        }
      }
    }
  }

  private val Int.isTokenInvalidErrorCode
    get() = this == CHECKOUT_TOKEN_INVALID_ERROR_CODE

  /**
   * NEED_CONFIRM_SURCHARGE_ERROR_CODE is a String, matched against McApiException.code in
   * createPaymentSlip's getOrElse.
   */
  companion object {
    /**
     * 统一后端返回的错误 code
     */
    private const val NEED_CONFIRM_SURCHARGE_ERROR_CODE = "20100"
  }

}
