package com.lorrara.android.cafeteria.user

/**
 * Login state of the current account. Valid and Expired carry the stored tokens.
 */
sealed class UserStatus {
    object NotLogin : UserStatus()

    data class Valid(val tokenData: TokenData) : UserStatus()

    data class Expired(val tokenData: TokenData) : UserStatus()
}
