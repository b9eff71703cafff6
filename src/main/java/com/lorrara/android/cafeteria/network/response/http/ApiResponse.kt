/*
 * An envelope for HTTP API replies with a result code, a description and optional data, where
 * success means the code equals "OK".
 */
package com.lorrara.android.cafeteria.network.response.http

import kotlinx.serialization.Serializable

/**
 * The field defaults make a reply that omits resultCode or resultDescription decode as
 * "OK"/"SUCCESS".
 */
@Serializable
data class ApiResponse<T>(
    private val resultCode: String = "OK",
    private val resultDescription: String = "SUCCESS",
    val data: T? = null
) {
    val code: String
        get() = resultCode
    val message: String
        get() = resultDescription

    val isSuccess: Boolean
        get() = resultCode == CODE_OK

    val isFailure: Boolean
        get() = resultCode != CODE_OK

    companion object {

        /**
         * success keeps the default "OK" code even when data is null, and failure always leaves
         * data null.
         */
        fun <T> success(data: T?): ApiResponse<T> =
            ApiResponse(data = data)

        fun <T> failure(code:String, message:String): ApiResponse<T> =
            ApiResponse(resultCode = code, resultDescription = message)

        const val CODE_OK = "OK"
    }
}
