/*
 * Represents an HTTP failure with its status code and headers; getLocalizedMessage prefixes the
 * code, and humanReadableMessageRes picks a string resource by status range.
 */
package com.lorrara.android.cafeteria.network.exception

import com.lorrara.android.cafeteria.network.R
import okhttp3.Headers

class McHttpException(
    val httpCode: Int,
    message: String?,
    val responseHeaders: Headers,
    override val cause: Throwable?
) : McNetworkException(message, cause) {

    /**
     * Never assigned in this class, so humanReadableMessage is null here.
     */
    override val humanReadableMessage: String? = null

    override fun getLocalizedMessage(): String {
        return "$httpCode, ${super.getLocalizedMessage()}"
    }

    /**
     * For example, 404 yields the client string, 503 the server string, and 302 the unknown one.
     */
    override val humanReadableMessageRes: Int
        get() = when (httpCode) {
            in 400..499 -> R.string.MC_ERROR_CLIENT_EXCEPTION
            in 500..599 -> R.string.MC_ERROR_SERVER_EXCEPTION
            else -> R.string.MC_ERROR_UNKNOWN_HTTP_EXCEPTION
        }
}
