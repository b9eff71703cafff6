/*
 * Unwraps an ApiResponse into its data or throws McApiException. The exception carries the
 * response's failure code or, for a success without data, the code "OK".
 */
@file:JvmName("ApiResponseKt")

package com.lorrara.android.cafeteria.network.response.http

import com.lorrara.android.cafeteria.network.exception.McApiException

/**
 * 检查并且返回结果（请求成功且有数据）
 * @param messageBlock 提供修改错误提示的机会
 */
fun <T> ApiResponse<T>.dataOrThrow(messageBlock: (ApiResponse<T>) -> String = { it.message }): T {
    if (this.isFailure) {
        throw this.toMcApiException(message = messageBlock(this))
    }

    return data ?: throw McApiException(
        code = this.code,
        message = "expect data, but data is null",
        responseData = null,
    )
}

fun ApiResponse<*>.toMcApiException(
    message: String = this.message,
    data: Any? = this.data
): McApiException {
    // Only failed responses may be converted, and dataOrThrow calls this only after checking
    // isFailure.
    if (isSuccess) throw IllegalStateException("response is success but toApiException is called")
    return McApiException(
        code = this.code,
        message = message,
        responseData = data,
    )
}
