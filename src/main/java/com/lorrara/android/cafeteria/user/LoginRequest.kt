package com.lorrara.android.cafeteria.user

import kotlinx.serialization.Serializable

@Serializable
data class PasswordLoginRequest(
    val username: String,
    val password: String,
)

/**
 * credential is the card uid read by the reader of readerType.
 */
@Serializable
data class CardLoginRequest(
    val credential: String,
    val readerType: String,
)
