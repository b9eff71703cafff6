package com.lorrara.checkout.android.identity.android.model

import kotlinx.serialization.Serializable

/**
 * Who pays: the identity read from a code or card, the cafeteria it was read for, and whether it
 * is a member identity or a third-party payment code. [codeType] and [decodedCode] are what a
 * payment slip is created with.
 */
data class IdentityInfo(
    val userIdentity: String,
    val sourceId: String,
    val sourceType: SourceType,
    val codeType: String = CodeType.IDENTITY_CODE,
    val decodedCode: String = userIdentity,
)

@Serializable
enum class SourceType { IDENTITY, PAYMENT }

object CodeType {
    const val CARD = "CARD"
    const val PAYMENT_CODE = "PAYMENT_CODE"
    const val IDENTITY_CODE = "IDENTITY_CODE"
}
