/*
 * Wraps a GraphQL call so that it yields a Result instead of throwing, and adds logging for that
 * Result. requestSafely catches whatever the call or dataOrThrow throws, then passes the Result
 * through checkNetworkRequestException.
 */
@file:JvmName("SafeRequestKt")

package com.lorrara.android.cafeteria.network.response.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.network.response.http.checkNetworkRequestException

inline fun <reified D : Operation.Data> requestSafely(
    unsafeRequest: () -> ApolloResponse<D>,
) = runCatching {
    val response = unsafeRequest()
    // Unit 类型的请求没有错误时不需要数据
    if (!response.hasErrors() && D::class == Unit::class) {
        Unit as D
    } else {
        response.dataOrThrow()
    }
}.checkNetworkRequestException()

/**
 * Logs the Result and returns it unchanged, so it can sit in a call chain; failures use the
 * success payload unless given their own.
 */
fun <D> Result<D>.logSuccessAndFailure(requestInfo: String,
                                          mcLogger: MCLogger,
                                          successPayload: Map<String, String> = mapOf(),
                                          failedPayload: Map<String, String> = successPayload
): Result<D> {

    onFailure {
        mcLogger.payload(failedPayload).e(it, "$requestInfo failed")
    }

    onSuccess {
        mcLogger.payload(successPayload).i("$requestInfo success")
    }
    return this
}
