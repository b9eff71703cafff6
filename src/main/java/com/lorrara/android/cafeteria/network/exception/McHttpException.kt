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
     * Never assigned in this class, so getHumanReadableMessage returns null here.
     */
    private var humanReadableMessage: String? = null

    override fun getLocalizedMessage(): String {
        return "$httpCode, ${super.getLocalizedMessage()}"
    }

    override fun getHumanReadableMessageRes(): Int {
        // 4xx maps to client text, 5xx to server text; 302 gives unknown.
        return when (httpCode) {
            in 400..499 -> R.string.MC_ERROR_CLIENT_EXCEPTION
            in 500..599 -> R.string.MC_ERROR_SERVER_EXCEPTION
            else -> R.string.MC_ERROR_UNKNOWN_HTTP_EXCEPTION
        }
    }

    override fun getHumanReadableMessage(): String? {
        return humanReadableMessage
    }
}
