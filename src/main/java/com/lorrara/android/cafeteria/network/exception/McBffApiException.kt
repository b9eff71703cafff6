package com.lorrara.android.cafeteria.network.exception

import com.lorrara.android.cafeteria.mcexception.McException

/**
 * A GraphQL (BFF) request failed; code and message come from the first error's extensions.
 */
class McBffApiException(
    bffCode: String,
    bffMessage: String,
    bffInfo: McBffInfo,
) : Exception(bffMessage), McException {
    val code: String = bffCode

    val mcBffInfo: McBffInfo = bffInfo

    override val humanReadableMessage: String?
        get() = message?.takeIf { it.isNotEmpty() }

    override val humanReadableMessageRes: Int?
        get() = null

    override fun toString(): String =
        "McBffApiException(code=$code, message=$message, operation=${mcBffInfo.operationName})"
}
