/*
 * Turns an Apollo GraphQL response into its data or into a McBffApiException carrying a numeric
 * code, a message and request details. dataOrThrow is the entry point. When the response has
 * errors, it reads only the first one and hands it to findCodeAndMessage. That function tries the
 * extension layouts in a fixed order: a top-level code, then originalError, then exception, and
 * finally default. Each negative constant marks which branch produced a code when the server sent
 * none.
 */
@file:JvmName("ApolloExtensionKt")

package com.lorrara.android.cafeteria.network.response.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.lorrara.android.cafeteria.network.exception.McBffApiException
import com.lorrara.android.cafeteria.network.exception.McBffInfo

/**
 * Negative fallback codes, one per parsing branch, so a caught exception shows which branch the
 * code came from.
 */
const val BFF_CODE_ORIGIN_ERROR_DEFAULT = -10000
const val BFF_CODE_EXCEPTION_DEFAULT = -10001
const val BFF_CODE_CODE_DEFAULT = -10002
const val BFF_CODE_DATA_NULL = -10003

const val BFF_MESSAGE_ORIGIN_ERROR_DEFAULT = "has origin error, but no error message found"
const val BFF_MESSAGE_EXCEPTION_DEFAULT = "has exception, but no error message found"
const val BFF_MESSAGE_DEFAULT = "no origin error and exception, no error message found"
const val BFF_MESSAGE_DATA_NULL = "expect data, but data is null"

private const val BFF_KEY_STATUS_CODE = "statusCode"
private const val BFF_KEY_MESSAGE = "message"
private const val BFF_KEY_CODE = "code"
private const val BFF_KEY_DETAILS = "details"
private const val BFF_KEY_EXCEPTION = "exception"
private const val BFF_KEY_ORIGINAL_ERROR = "originalError"

/**
 * 检查并且返回结果（请求成功且有数据）
 * @param messageBlock 提供修改错误提示的机会
 */
fun <T : Operation.Data> ApolloResponse<T>.dataOrThrow(messageBlock: ((ApolloResponse<T>) -> String)? = null): T {
    // A response without errors can still lack data, and that case throws with code -10003 instead
    // of returning null.
    if (!hasErrors()) {
        return data ?: throw McBffApiException(
            bffCode = BFF_CODE_DATA_NULL.toString(),
            bffMessage = BFF_MESSAGE_DATA_NULL,
            bffInfo = createMcBffInfo(this)
        )
    } else {
        // 只取第一个错误
        val firstError = errors!!.first()
        val (bffCode, bffMessage) = findCodeAndMessage(firstError)

        // messageBlock replaces only the message; the code always comes from the parsed first
        // error.
        throw McBffApiException(
            bffCode = bffCode.toString(),
            bffMessage = messageBlock?.invoke(this@dataOrThrow) ?: bffMessage,
            bffInfo = createMcBffInfo(this@dataOrThrow)
        )
    }
}

/** 创建mc bff info信息 */
private fun createMcBffInfo(response: ApolloResponse<*>): McBffInfo {
    return McBffInfo(
        requestUuid = response.requestUuid.toString(),
        operationName = response.operation.name(),
        operation = response.operation.toString(),
        errors = response.errors
    )
}

/**
 *
 * 尝试解析 extensions 获取错误信息
 *
 * 这样做的原因是服务端可能返回被封装成不同格式的错误
 *
 */
private fun findCodeAndMessage(error: Error): Pair<Int, String> {
    // Each step returns null when its layout is absent, so the next one gets a try. default never
    // returns null, so a pair is always produced.
    return getCodeAndMessage(error)
        ?: hasOriginError(error)
        ?: hasException(error)
        ?: default(error)
}

private fun getCodeAndMessage(error: Error): Pair<Int, String>? {
    return if (error.extensions?.containsKey(BFF_KEY_CODE) == true) {
        // A code key holding a non-Int, such as a String, gives null here, so parsing moves on to
        // originalError and exception.
        val code = error.extensions?.get(BFF_KEY_CODE) as? Int
            ?: return null
        return Pair(code, error.message)
    } else {
        null
    }
}

private fun hasOriginError(error: Error): Pair<Int, String>? {
    return if (error.extensions?.containsKey(BFF_KEY_ORIGINAL_ERROR) == true) {
        val originError = error.extensions?.get(BFF_KEY_ORIGINAL_ERROR)
            ?: return null


        val originErrorMap = originError as? Map<String, Any?>
            ?: return null

        val statusCode = originErrorMap[BFF_KEY_STATUS_CODE] as? Int
        val message = originErrorMap[BFF_KEY_MESSAGE] as? String

        // Missing fields get fallbacks, so originalError {statusCode: 404} with no message gives
        // (404, "has origin error, but no error message found").
        Pair(
            statusCode ?: BFF_CODE_ORIGIN_ERROR_DEFAULT,
            message ?: BFF_MESSAGE_ORIGIN_ERROR_DEFAULT
        )
    } else {
        null
    }
}

private fun hasException(error: Error): Pair<Int, String>? {
    return if (error.extensions?.containsKey(BFF_KEY_EXCEPTION) == true) {
        val exception = error.extensions?.get(BFF_KEY_EXCEPTION)
            ?: return null

        val exceptionMap = exception as? Map<String, Any?>
            ?: return null


        // Only an Int code counts as the code, and a String code is reused as the message when
        // details is missing, so {code: "NOT_FOUND"} gives (-10001, "NOT_FOUND").
        val statusCodeOrCode = (exceptionMap[BFF_KEY_CODE] as? Int)
        val message = exceptionMap[BFF_KEY_DETAILS] as? String
            ?: (exceptionMap[BFF_KEY_CODE] as? String)

        Pair(
            statusCodeOrCode ?: BFF_CODE_EXCEPTION_DEFAULT,
            message ?: BFF_MESSAGE_EXCEPTION_DEFAULT
        )
    } else {
        null
    }
}

private fun default(error: Error): Pair<Int, String> {
    // An empty top-level message falls back to a String code from the extensions, then to the
    // fixed default text.
    return Pair(
        BFF_CODE_CODE_DEFAULT,
        error.message.takeIf { it.isNotEmpty() }
            ?: error.extensions?.get(BFF_KEY_CODE) as? String
            ?: BFF_MESSAGE_DEFAULT
    )
}
