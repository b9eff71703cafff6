package com.lorrara.android.cafeteria.network.exception

import com.lorrara.android.cafeteria.mcexception.McException
import com.lorrara.android.cafeteria.network.R
import java.io.IOException

/**
 * The request did not get a usable answer from the server (no connection, timeout, HTTP error).
 */
open class McNetworkException(
    message: String?,
    cause: Throwable?,
) : IOException(message, cause), McException {
    override val humanReadableMessage: String?
        get() = null

    override val humanReadableMessageRes: Int?
        get() = R.string.MC_ERROR_NETWORK_EXCEPTION
}
