/*
 * Places and cancels orders against a remote backend. placeOrder sends a GraphQL mutation through
 * the Apollo client, and cancelOrder calls an OrderApi built by Retrofit. Each method wraps its
 * call in a Result and logs the request, the success and the failure. It then turns backend error
 * codes into domain exceptions inside recoverCatching, so callers get PlaceOrderException or
 * CancelOrderException subtypes while other failures pass through unchanged. Localized messages
 * are read through the context held by I18NConfig.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.CafeteriaCreateMerchantOrderV1Mutation
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CafeteriaCreateMerchantOrderV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderType
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.mcexception.obtainHumanReadableMessage
import com.lorrara.android.cafeteria.network.exception.McApiException
import com.lorrara.android.cafeteria.network.exception.McBffApiException
import com.lorrara.android.cafeteria.network.response.graphql.dataOrThrow
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException
import com.lorrara.android.cafeteria.network.response.http.dataOrThrow
import com.lorrara.android.cafeteria.ordersystem.orderdish.OrderProduct
import com.lorrara.android.cafeteria.ordersystem.service.R
import com.lorrara.android.cafeteria.ordersystem.service.core.withOrderNo
import com.lorrara.android.cafeteria.ordersystem.service.core.withPlaceOrderRequest
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.OrderData
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.toOrderData
import com.lorrara.android.cafeteria.ordersystem.service.order.mapper.toRequestOrderProduct
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Singleton
class OrderServiceOnlineImpl @Inject constructor(
    private val i18NConfig: I18NConfig,
    private val cafeteriaSettingsGroup: CafeteriaSettingsGroup,
    private val mcLogger: MCLogger,
    private val apolloClient: ApolloClient,
    retrofit: Retrofit,
) : OrderService {

    /**
     * Created once when the singleton is built; the Retrofit instance itself is not kept as a
     * field.
     */
    private val orderApi = retrofit.create<OrderApi>()

    /**
     * The getter reads i18NConfig.context on every access, so messages use whatever context the
     * config holds when the error is handled.
     */
    private val i18NContext: Context
        get() = i18NConfig.context

    override suspend fun placeOrder(
        dishList: List<OrderProduct>,
        orderType: OrderType,
        discount: Int,
    ): Result<OrderData> {
        // The order number is unknown until the backend answers, so this random id links the
        // request log line to the later failure log and to the success log.
        val placeOrderReqId = UUID.randomUUID()
        mcLogger.withPlaceOrderRequest(placeOrderReqId.toString()) {
            mapOf(
                "dishList" to dishList.toString(),
                "orderType" to orderType.toString(),
            )
        }.i("placeOrder request")

        val cafeteriaId = cafeteriaSettingsGroup.cafeteriaId
        val requestDishList = dishList.map { it.toRequestOrderProduct() }
        val request = CafeteriaCreateMerchantOrderV1Input(
            id = cafeteriaId,
            discount = discount,
            orderProducts = requestDishList,
            orderType = orderType,
        )
        // Exceptions thrown by execute are caught, and dataOrThrow turns GraphQL error responses
        // into failures. checkNetworkRequestException is applied next, and only a successful
        // payload is converted to OrderData.
        val placeOrderResponse = runCatching {
            apolloClient.mutation(CafeteriaCreateMerchantOrderV1Mutation(request)).execute()
        }.mapCatching { it.dataOrThrow() }
            .checkNetworkRequestException()
            .map { it.cafeteriaCreateMerchantOrderV1.toOrderData() }

        placeOrderResponse.onSuccess { responseData ->
            mcLogger.withOrderNo(responseData.orderNo) {
                mapOf("placeOrderReqId" to placeOrderReqId.toString())
            }.i("placeOrder success")
        }

        placeOrderResponse.onFailure {
            mcLogger.withPlaceOrderRequest(placeOrderReqId.toString()).e(
                t = it,
                message = "placeOrder failed"
            )
        }

        // Throwing inside recoverCatching keeps the Result a failure while swapping its exception.
        // Only McBffApiException is replaced by a PlaceOrderException with a typed error, and a
        // successful Result is returned as is.
        return placeOrderResponse.recoverCatching { failure ->
            throw when (failure) {
                is McBffApiException -> {
                    PlaceOrderException(obtainErrorType(failure))
                }

                else -> {
                    failure
                }
            }
        }
    }

    private fun obtainErrorType(mcBffApiException: McBffApiException): PlaceOrderErrorType {
        val default = obtainDefaultPlaceOrderErrorType(mcBffApiException)
        // If the exception has no first error entry, or that entry has no extensions, the Default
        // type is returned even for a known code.
        val error = mcBffApiException.mcBffInfo.errors?.firstOrNull() ?: return default
        val extension = error.extensions ?: return default
        // Example: code "30012" whose extensions hold insufficientRestaurantIDs gives DishChanged,
        // but falls back to Default when that key is absent. Code "30031" gives InvalidMealPlan
        // whatever the extensions contain.
        return when (mcBffApiException.code) {
            "30012" -> {
                PlaceOrderErrorType.DishChanged(
                    obtainDishChangedInfo(extension) ?: return default,
                    obtainDefaultErrorMessage(mcBffApiException)
                )
            }

            "30031" -> {
                PlaceOrderErrorType.InvalidMealPlan(obtainDefaultErrorMessage(mcBffApiException))
            }

            else -> {
                obtainDefaultPlaceOrderErrorType(mcBffApiException)
            }
        }
    }

    private fun obtainDishChangedInfo(error: Map<String, Any?>): DishChangedInfo? {
        // A missing or null key gives null and so the Default type. A present value that is not a
        // List gives an empty id list instead, and list elements are stringified, e.g. [12, "a"]
        // becomes ["12", "a"].
        val restaurantIDs = error["insufficientRestaurantIDs"] ?: return null
        val restaurantIdList =
            (restaurantIDs as? List<*>)?.map { it.toString() } ?: emptyList()
        return DishChangedInfo(restaurantIdList)
    }

    private fun obtainDefaultErrorMessage(error: Throwable): String {
        return error.obtainHumanReadableMessage(i18NContext)
    }

    private fun obtainDefaultPlaceOrderErrorType(error: McBffApiException): PlaceOrderErrorType.Default {
        return PlaceOrderErrorType.Default(obtainDefaultErrorMessage(error))
    }

    override suspend fun cancelOrder(orderId: String): Result<Unit> {
        mcLogger.withOrderNo(orderId).i("cancel order request")
        // An empty id is reported as a success without any network call, after the request has
        // already been logged.
        if (orderId.isEmpty()) return Result.success(Unit)
        val cancelOrderResult = runCatching {
            orderApi.cancelOrder(orderId)
        }.mapCatching {
            // A successful HTTP response becomes Unit without its body being read. Only an
            // unsuccessful one goes through dataOrThrow, and any exception it throws becomes the
            // failure.
            if (it.isSuccess) Unit else it.dataOrThrow()
        }.checkNetworkRequestException()

        cancelOrderResult.onSuccess {
            mcLogger.withOrderNo(orderId).i("cancel order success")
        }

        cancelOrderResult.onFailure {
            mcLogger.withOrderNo(orderId).e(
                t = it,
                message = "cancel order failed"
            )
        }

        // Only McApiException is mapped by its code, and every other failure is rethrown
        // unchanged.
        return cancelOrderResult.recoverCatching { failure ->
            throw when (failure) {
                is McApiException -> {
                    obtainErrorException(orderId, failure)
                }

                else -> {
                    failure
                }
            }
        }
    }

    private fun obtainErrorException(
        orderId: String,
        mcApiException: McApiException
    ): CancelOrderException {
        // CANCEL_ERR and USR_ERR share the cancel_order_err text formatted with the order id.
        // ORDER_NOT_EXIST carries no message, and any other code uses the usr_err text.
        return when (mcApiException.code) {
            "NOT_ALLOWED" -> PaidOrderException(getResourcesString(R.string.order_paid))
            "ORDER_NOT_EXIST" -> OrderNotExistException()
            "ADMIN_ONLY" -> CancelOrderErrException(getResourcesString(R.string.cancel_order_admin_only))
            "CANCEL_ERR" -> CancelOrderErrException(
                getResourcesString(R.string.cancel_order_err).format(
                    orderId
                )
            )

            "USR_ERR" -> CancelOrderErrException(getResourcesString(R.string.cancel_order_err).format(
                orderId
            ))

            else -> CancelOrderErrException(getResourcesString(R.string.usr_err))
        }
    }

    /**
     * The string is looked up through the i18n context, so it follows that context's locale rather
     * than the app default.
     */
    private fun getResourcesString(manageResource: Int): String {
        return i18NContext.resources.getString(manageResource)
    }
}
